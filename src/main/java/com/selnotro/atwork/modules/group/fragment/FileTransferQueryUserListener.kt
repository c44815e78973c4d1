/*
 * Applies the fragment's current file transfer selection flag to the fetched file transfer user,
 * then hands it to the fragment's selection handling.
 */
package com.selnotro.atwork.modules.group.fragment

import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.utils.ErrorHandleUtil

class FileTransferQueryUserListener(private val fragment: TransferMessageFragment) : UserAsyncNetService.OnQueryUserListener {
    override fun onSuccess(user: User) {
        // mSelect is copied from the fragment, not flipped, before the user is handed on.
        user.mSelect = fragment.isFileTransferSelect
        fragment.handleContactSelect(user)
    }

    override fun networkFail(errorCode: Int, errorMsg: String?) {
        ErrorHandleUtil.handleError(errorCode, errorMsg)
    }
}
