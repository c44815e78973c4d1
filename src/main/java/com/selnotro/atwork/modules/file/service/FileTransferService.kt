/*
 * The file transfer helper: the chat the user has with themself, to pass files between their own
 * devices. It is the login user, shown under the helper's name; its chat screens hide what only
 * makes sense with other people (members, notices, translation).
 */
package com.selnotro.atwork.modules.file.service

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.w6s.ctxApp

object FileTransferService {

    fun getFileTransfer(listener: UserAsyncNetService.OnQueryUserListener) {
        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                user.mName = ctxApp.getString(R.string.file_transfer)
                listener.onSuccess(user)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                listener.networkFail(errorCode, errorMsg)
            }
        })
    }

    /**
     * Whether the chat is the file transfer helper's.
     */
    fun needVariation(chatId: String?): Boolean = !chatId.isNullOrEmpty() && chatId == LoginUserInfo.getInstance().getLoginUserId(ctxApp)

    fun search(searchKey: String, searchValue: String?, listener: OnSearchListener) {
        val name = ctxApp.getString(R.string.file_transfer)
        if (searchValue.isNullOrEmpty() || !name.contains(searchValue, ignoreCase = true)) {
            listener.onResult(searchKey, null)
            return
        }
        getFileTransfer(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                listener.onResult(searchKey, user)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                listener.onResult(searchKey, null)
            }
        })
    }
}
