/*
 * Asks the user to type the login password again and reports whether it matches the stored one as
 * the activity result. Confirming compares the input with the password held by LoginUserInfo. On a
 * match it shows a success toast, sets RESULT_OK and closes the activity. On a mismatch it shows a
 * failure toast and stays open so the user can try again. Leaving by back closes the activity with
 * whatever code was last set.
 */
package com.selnotro.atwork.modules.biometricAuthentication.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.support.BackHandledFragment

class FaceBioValidPasswordFragment : BackHandledFragment() {

    /**
     * Starts at 0, which equals Activity.RESULT_CANCELED, so leaving before a successful check
     * reports failure.
     */
    var returnResultCode = 0

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvValid: TextView

    private lateinit var edPwd: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_bio_valid_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        registerListener()
    }

    override fun findViews(view: View) {
        view.let {
            tvTitle = it.findViewById(R.id.title_bar_common_title)
            ivBack = it.findViewById(R.id.title_bar_common_back)
            tvValid = it.findViewById(R.id.title_bar_common_right_text)
            edPwd = it.findViewById(R.id.et_input_password)
        }
    }

    private fun initUI() {
        // Reuses the common title bar: the back icon is swapped and its right-hand text becomes
        // the confirm button.
        ivBack.setImageResource(R.mipmap.icon_remove_back)
        tvTitle.text = getString(R.string.valid_login_password)
        tvValid.visibility = View.VISIBLE
        tvValid.text = getString(R.string.valid)
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }
        tvValid.setOnClickListener {
            // The input is compared exactly as typed, with no trimming, against the password
            // stored for the logged-in user.
            if (edPwd.text.toString() == LoginUserInfo.getInstance().getLoginUserBasic(context).password) {
                AtworkToast.showToast(getString(R.string.face_bio_password_valid_success))
                returnResultCode = Activity.RESULT_OK//验证成功
                onBackPressed()
            } else {
                // Set back to cancel, so an earlier success cannot remain after a later wrong
                // entry.
                returnResultCode = Activity.RESULT_CANCELED
                alertError()//提示验证失败
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Only a result code is set, with no data intent, so callers can check only success or
        // failure.
        activity?.setResult(returnResultCode)
        activity?.finish()
        return false
    }

    private fun alertError() {
        AtworkToast.showToast(getString(R.string.face_bio_password_valid_failure))
    }
}
