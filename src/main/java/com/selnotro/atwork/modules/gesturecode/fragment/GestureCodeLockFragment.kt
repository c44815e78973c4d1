/*
 * Gesture lock screen. The user draws the gesture code; a right one unlocks, a wrong one counts
 * towards MAX_GESTURE_CODE_FAIL_CONTINUOUS_COUNT, after which the gesture is refused and only the
 * password login (fallback login, or the web login for Hcbm customers) can unlock. Started for a
 * result it reports RESULT_OK on unlock; started plainly (editing the code) it goes on to draw a
 * new one.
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
import com.selnotro.atwork.databinding.FragmentGestureCodeLockBinding
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.CustomerHelper
import com.selnotro.atwork.modules.biometricAuthentication.MAX_GESTURE_CODE_FAIL_CONTINUOUS_COUNT
import com.selnotro.atwork.modules.biometricAuthentication.TAG_BIO_AUTH_ACTION
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationFallbackLoginActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.gesturecode.GestureCodeShareInfo
import com.selnotro.atwork.modules.gesturecode.activity.GestureCodeInputActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.support.routeHcbmLogin
import com.takwolf.android.lock9.Lock9View
import com.w6s.ctxApp

/**
 * Checks a drawn gesture against the saved code. onViewCreated reads the back permission from the
 * arguments, builds the UI and wires the listeners. Each drawing then goes to checkGestureCode.
 * That method asks BiometricAuthenticationRouter whether the gesture is forbidden, compares the
 * drawing through GestureCodeShareInfo, and raises the per-user fail count in PersonalShareInfo,
 * the same count GestureCodeInputFragment resets. The forget link leads to a login, and a right
 * drawing goes to onUnLockSuccessfully, which either returns the result along the finish chain or
 * moves on to editing the code.
 */
class GestureCodeLockFragment : BackHandledFragment() {

    val binding by binding(FragmentGestureCodeLockBinding::bind)

    private var canBack = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gesture_code_lock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments count as no permission to go back.
        canBack = arguments?.getBoolean(DATA_CAN_BACK, false) ?: false
        initUI()
        registerListener()
    }

    override fun getFakeStatusBar(): View = binding.titleBarCommon.vFakeStatusbar

    /**
     * Leaving is allowed when the opener permits it, or when the router has a pending action to
     * guard.
     */
    private fun canCancelBack(): Boolean = canBack || BiometricAuthenticationRouter.shouldAction()

    private fun initUI() {
        binding.titleBarCommon.titleBarCommonTitle.text = getStrings(R.string.gesture_code)
        // When leaving is not allowed, the title bar and its back button are hidden, so the user
        // must unlock or log in.
        binding.titleBarCommon.root.visibility = if (canCancelBack()) View.VISIBLE else View.GONE
        binding.etLoginInput.visibility = View.GONE
        binding.tvResultTip.text = ""
        binding.tvLoginClick.text = getStrings(R.string.gesture_code_forget)
        refreshForbiddenUI()
    }

    private fun refreshForbiddenUI() {
        // While forbidden, the lock view is disabled, so no further drawings reach
        // checkGestureCode.
        if (BiometricAuthenticationRouter.isGestureCodeForbidden()) {
            binding.tvTipInputSth.text = getStrings(R.string.gesture_code_forbidden)
            binding.lock9View.isEnabled = false
        } else {
            binding.tvTipInputSth.text = getStrings(R.string.gesture_code_draw_to_unlock)
            binding.lock9View.isEnabled = true
        }
    }

    private fun registerListener() {
        binding.titleBarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.lock9View.setCallBack(object : Lock9View.CallBack {
            override fun onFinish(password: String) {
                checkGestureCode(password)
            }
        })
        binding.tvLoginClick.setOnClickListener { routeLogin() }
    }

    internal fun checkGestureCode(password: String) {
        val context = AtworkApplicationLike.baseContext
        // The forbidden state is checked again before any comparison, so a drawing that arrives
        // after the lockout only resyncs the UI and counts nothing.
        if (BiometricAuthenticationRouter.isGestureCodeForbidden()) {
            refreshForbiddenUI()
            return
        }
        if (GestureCodeShareInfo.isRightGestureCode(context, password)) {
            onUnLockSuccessfully()
            return
        }

        // The raised count is stored before the remaining attempts are worked out. If MAX were 5
        // and 3 failures were stored, failCount would be 4 and left 1, which shows the "1 left"
        // tip; the next failure gives 0.
        val failCount = PersonalShareInfo.getInstance().getGestureCodeLockFailContinuousCount(context) + 1
        PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(context, failCount)
        val left = MAX_GESTURE_CODE_FAIL_CONTINUOUS_COUNT - failCount
        if (0 < left) {
            binding.tvResultTip.text = getStrings(R.string.gesture_code_wrong_left, left)
        } else {
            // With no attempts left, the tip is cleared and the forbidden state is read again
            // through the router.
            binding.tvResultTip.text = ""
            refreshForbiddenUI()
        }
    }

    private fun routeLogin() {
        // A detached fragment does nothing on the tap.
        val activity = lifecycleActivity ?: return
        // Hcbm customers get the web login, whose returned code GestureCodeLockActivity passes to
        // doHcbmLogin.
        if (CustomerHelper.isHcbm(ctxApp)) {
            routeHcbmLogin(activity, false)
        } else {
            // After the password login the user draws a new gesture code.
            BiometricAuthenticationFallbackLoginActivity.routeBiometricAuthenticationFallbackLogin(activity, GestureCodeInputActivity::class.java)
        }
    }

    /**
     * Resets the fail count and the lock, then either hands the result back (started for a
     * result, or guarding a navigation) or, when editing, goes on to draw a new code.
     */
    fun onUnLockSuccessfully() {
        // When detached, it returns before resetting anything, so the fail count stays as it was.
        val activity = lifecycleActivity ?: return
        PersonalShareInfo.getInstance().setGestureCodeLockFailContinuousCount(AtworkApplicationLike.baseContext, 0)
        CommonShareInfo.setKeyHomeBtnStatusForGesture(AtworkApplicationLike.baseContext, false)

        // No activity waits for a result and no router action is pending, so the lock was opened
        // to edit the code; it opens the input screen in MODE_MODIFY and closes itself.
        if (null == activity.callingActivity && !BiometricAuthenticationRouter.shouldAction()) {
            startActivity(GestureCodeInputActivity.getIntent(activity, GestureCodeInputActivity.MODE_MODIFY))
            activity.finish()
            return
        }

        // Order matters: the other activities tagged TAG_BIO_AUTH_ACTION are finished with
        // RESULT_OK. The router is then cleared with the current time and its pending action is
        // run, before this activity sets its own result and finishes.
        BaseActivity.triggerFinishChain(TAG_BIO_AUTH_ACTION, Activity.RESULT_OK)
        BiometricAuthenticationRouter.clear(System.currentTimeMillis())
        BiometricAuthenticationRouter.action(activity)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    public override fun onBackPressed(): Boolean {
        // When leaving is not allowed, the fragment stays and true is returned.
        if (canCancelBack()) {
            // result code reported when the lock screen is left without unlocking
            mActivity.setResult(-2887)
            finish()
            return false
        }
        return true
    }

    companion object {
        /**
         * The same key is read in onViewCreated and filled by
         * GestureCodeLockActivity.getLockIntent.
         */
        const val DATA_CAN_BACK = "can_back"
    }
}
