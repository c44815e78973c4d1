/*
 * Sets a gesture code: the user draws it, then draws it again to confirm. A gesture joining fewer
 * than GestureCodeShareInfo.MIN_NODES nodes, or a confirmation that differs, starts over. A
 * confirmed code is saved, the gesture fail count is reset and RESULT_OK is reported.
 */
package com.selnotro.atwork.modules.gesturecode.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentGestureCodeInputBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.gesturecode.GestureCodeShareInfo
import com.selnotro.atwork.support.BackHandledFragment
import com.takwolf.android.lock9.Lock9View

/**
 * Holds the set-and-confirm exchange in one field, firstInput. Each finished Lock9View drawing
 * goes to onGestureInput. That method first checks the length, then either stores the drawing as
 * the first one, or compares it with the stored one. The only way out with a saved code is a
 * match, which writes the code and the reset fail count through the same preferences the lock
 * screen reads, then sets RESULT_OK before finishing.
 */
class GestureCodeInputFragment : BackHandledFragment() {

    val binding by binding(FragmentGestureCodeInputBinding::bind)

    /** The first drawing, waiting for its confirmation; null while none is drawn. */
    private var firstInput: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gesture_code_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarCommon.titleBarCommonTitle.text = getStrings(R.string.gesture_code)
        binding.titleBarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The demo link is never offered on this screen.
        binding.tvWatchDemo.visibility = View.GONE
        binding.tvTipInputSth.text = getStrings(R.string.gesture_code_draw_new)
        binding.tvResultTip.text = ""
        binding.lock9View.setCallBack(object : Lock9View.CallBack {
            override fun onFinish(password: String) {
                onGestureInput(password)
            }
        })
    }

    override fun getFakeStatusBar(): View = binding.titleBarCommon.vFakeStatusbar

    internal fun onGestureInput(password: String) {
        // A too-short drawing only shows the tip and leaves firstInput as it was. So, with a first
        // drawing already stored, a 3-node scribble under a minimum of 4 still leaves that drawing
        // waiting for its confirmation.
        if (password.length < GestureCodeShareInfo.MIN_NODES) {
            binding.tvResultTip.text = getStrings(R.string.gesture_code_too_short, GestureCodeShareInfo.MIN_NODES)
            return
        }

        val first = firstInput
        // No drawing is stored yet, so this one becomes the first and the screen asks for it
        // again.
        if (null == first) {
            firstInput = password
            binding.tvResultTip.text = ""
            binding.tvTipInputSth.text = getStrings(R.string.gesture_code_draw_again)
            return
        }

        // On a mismatch the stored drawing is dropped, so the next valid drawing is treated as a
        // new first one.
        if (first != password) {
            firstInput = null
            binding.tvResultTip.text = getStrings(R.string.gesture_code_not_match)
            binding.tvTipInputSth.text = getStrings(R.string.gesture_code_draw_new)
            return
        }

        // The application's base context is used for the preference writes rather than the
        // fragment's activity.
        val context = AtworkApplicationLike.baseContext
        GestureCodeShareInfo.setGestureCode(context, password)
        // A new code starts with no failed attempts, so the lock screen allows the full number
        // again.
        PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(context, 0)
        toast(R.string.setting_success)
        // The result is set before finish so the opener receives RESULT_OK.
        mActivity.setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Back leaves without saving and sets no result, so the opener sees the activity's default.
     */
    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
