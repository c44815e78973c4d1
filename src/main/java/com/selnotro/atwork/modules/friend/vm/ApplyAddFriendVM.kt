/*
 * Sends a friend request and drives the dialogs around it: a progress dialog is shown before the
 * repository call, and on success an alert with the given text appears while the progress dialog
 * is dismissed; on failure the error goes to the token error handler and the progress dialog is
 * dismissed. All dialog work is launched on mainDispatcher in viewModelScope.
 */
package com.selnotro.atwork.modules.friend.vm

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.friend.repository.ApplyAddFriendRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ApplyAddFriendVM : ViewModel() {

    private val repository = ApplyAddFriendRepository()
    /**
     * Set on the main thread by showLoading and read by dismissLoading; it holds only the most
     * recent dialog, so a second send replaces the reference to the first.
     */
    private var loading: ProgressDialogHelper? = null

    /**
     * 向朋友发送验证请求
     */
    fun sendAddFriendReq(activity: Activity, friend: User, loginUser: User, intro: String, successContent: String) {
        showLoading(activity)
        repository.sendAddFriendReq(ctxApp, friend, loginUser, intro)
                .flowOn(ioDispatcher)
                .onEach {
                    showToast(activity, successContent)
                    dismissLoading()
                }
                .catch { e ->
                    ErrorHandleUtil.handleTokenError(e)
                    dismissLoading()
                }
                .launchIn(viewModelScope)
    }

    private fun showLoading(context: Context) {
        viewModelScope.launch(mainDispatcher) {
            loading = ProgressDialogHelper(context)
            loading?.show()
        }
    }

    private fun dismissLoading() {
        viewModelScope.launch(mainDispatcher) {
            loading?.dismiss()
        }
    }

    /**
     * 发送好友申请成功提示弹窗
     */
    private fun showToast(activity: Activity, successContent: String) {
        viewModelScope.launch(mainDispatcher) {
            // Tapping OK finishes the calling activity, so the screen closes only after the user
            // acknowledges the success message.
            AtworkAlertDialog(activity)
                    .setTitleText(R.string.tip)
                    .setContent(successContent)
                    .hideDeadBtn()
                    .setBrightBtnText(R.string.ok)
                    .setClickBrightColorListener { activity.finish() }
                    .show()
        }
    }
}
