/*
 * The login step the login screens share: the typed account, password and secure code go to
 * HandleLoginService; success opens the main screen (with the change-password screen on top when
 * the account's first password is to be changed), and a failure keeps the screen, shows the
 * server's message and, when the server asks for it, the secure code row. The face login (a face
 * photo checked against the account's enrolled face) ends the same way. When the server wants
 * this device authorised first, the device authorisation screen opens, and the login is made again
 * once it reports success; an account without a mobile gets the no-mobile warning instead.
 */
package com.selnotro.atwork.modules.login.fragment

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.api.sdk.auth.model.LoginDeviceNeedAuthResult
import com.selnotro.atwork.cordova.plugin.faceBio.FaceLoginRequest
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.modules.dev.activity.ApiSettingActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceAuthActivity
import com.selnotro.atwork.modules.device.activity.LoginDeviceAuthNoMobileWarnActivity
import com.selnotro.atwork.modules.login.listener.LoginNetListener
import com.selnotro.atwork.modules.login.model.LoginControlViewBundle
import com.selnotro.atwork.modules.login.model.LoginHandleBundle
import com.selnotro.atwork.modules.main.service.HandleLoginService
import com.selnotro.atwork.modules.route.action.MainRouteAction
import com.selnotro.atwork.modules.setting.activity.ChangePasswordActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import java.io.File

abstract class BasicLoginFragment : BackHandledFragment() {

    private var retryLogin: (() -> Unit)? = null

    private val deviceAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Activity.RESULT_OK == it.resultCode) {
            retryLogin?.invoke()
        }
    }

    protected fun login(username: String, password: String, secureCode: String, secureCodeLayout: View, secureCodeImage: ImageView, tvTips: TextView) {
        val activity = lifecycleActivity ?: return
        val loginHandleBundle = LoginHandleBundle().apply {
            this.username = username
            psw = password
            this.secureCode = secureCode
            loginControlViewBundle = LoginControlViewBundle(secureCodeLayout, secureCodeImage)
        }
        HandleLoginService.getInstance().login(activity, loginHandleBundle,
            loginListener(activity, tvTips) { login(username, password, secureCode, secureCodeLayout, secureCodeImage, tvTips) })
    }

    /** The face login of the account of [faceLoginRequest] with the face photo taken for it. */
    protected fun faceLogin(faceLoginRequest: FaceLoginRequest, facePhoto: File, tvTips: TextView) {
        val activity = lifecycleActivity ?: return
        HandleLoginService.getInstance().faceLogin(activity, faceLoginRequest, facePhoto,
            loginListener(activity, tvTips) { faceLogin(faceLoginRequest, facePhoto, tvTips) })
    }

    private fun loginListener(activity: Activity, tvTips: TextView, retry: () -> Unit): LoginNetListener {
        val progressDialogHelper = ProgressDialogHelper(activity)
        progressDialogHelper.show()
        tvTips.text = ""
        return object : LoginNetListener {
            override fun loginSuccess(loginToken: LoginToken) {
                progressDialogHelper.dismiss()
                MainRouteAction().action(activity)
                if (loginToken.needInitPwd) {
                    activity.startActivity(ChangePasswordActivity.getIntent(activity, true))
                }
            }

            override fun deviceNeedAuth(loginDeviceNeedAuthResult: LoginDeviceNeedAuthResult) {
                progressDialogHelper.dismiss()
                if (loginDeviceNeedAuthResult.mobile.isNullOrEmpty()) {
                    startActivity(LoginDeviceAuthNoMobileWarnActivity.getIntent(activity))
                    return
                }
                retryLogin = retry
                deviceAuthLauncher.launch(LoginDeviceAuthActivity.getIntent(activity, loginDeviceNeedAuthResult))
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                progressDialogHelper.dismiss()
                tvTips.text = errorMsg ?: ""
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Login, errorCode, errorMsg)
            }
        }
    }

    protected fun openApiSetting(view: View) {
        view.setOnClickListener { ApiSettingActivity.startSetupApiSetting(requireContext()) }
    }
}
