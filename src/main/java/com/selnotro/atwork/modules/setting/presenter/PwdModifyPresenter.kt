/*
 * Changes the login password for the change-password screen: empty fields, a new password typed
 * differently twice and one equal to the old are refused here; a provider registered through
 * IPwdModifyApi then takes over, otherwise the server changes it (a wrong old password is its
 * refusal). Success finishes the screen and logs out, so the new password is used to log in again.
 */
package com.selnotro.atwork.modules.setting.presenter

import android.content.Context
import com.velbevan.workplus.api.login.IPwdModifyPresenter
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.auth.LoginAsyncNetService
import com.selnotro.atwork.modules.login.api.PwdModifyApi
import com.selnotro.atwork.modules.login.util.LoginHelper
import com.selnotro.atwork.modules.setting.fragment.ChangePasswordFragment
import com.selnotro.atwork.utils.ErrorHandleUtil

class PwdModifyPresenter(private val fragment: ChangePasswordFragment) : IPwdModifyPresenter {

    private var loading: ProgressDialogHelper? = null

    override val ctx: Context?
        get() = fragment.context

    fun modifyPwd(oldPwd: String, newPwd: String, confirmPwd: String) {
        when {
            oldPwd.isEmpty() || newPwd.isEmpty() || confirmPwd.isEmpty() -> AtworkToast.showResToast(R.string.modify_password_fields_empty)
            newPwd != confirmPwd -> AtworkToast.showResToast(R.string.new_pwd_input_different)
            newPwd == oldPwd -> AtworkToast.showResToast(R.string.new_pwd_and_old_pwd_are_not_the_same)
            else -> {
                loading = ProgressDialogHelper(fragment.requireContext()).apply { show() }
                val provider = PwdModifyApi.provider
                if (null != provider) {
                    provider.modifyPwd(this, oldPwd, newPwd)
                    return
                }
                LoginAsyncNetService(ctx).modifyPassword(fragment.requireContext(), oldPwd, newPwd, object : BaseCallBackNetWorkListener {
                    override fun onSuccess() {
                        dismissLoading()
                        AtworkToast.showResToast(R.string.modify_password_success)
                        actionFinish(true)
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String?) {
                        dismissLoading()
                        ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Login, errorCode, errorMsg)
                    }
                })
            }
        }
    }

    override fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }

    override fun actionFinish(needLogout: Boolean) {
        val activity = fragment.activity ?: return
        if (needLogout) {
            LoginHelper.logout(activity)
        }
        activity.finish()
    }
}
