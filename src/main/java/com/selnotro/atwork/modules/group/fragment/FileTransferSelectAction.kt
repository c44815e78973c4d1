/*
 * Adds a fragment step that fetches the file transfer user unless selecting it would exceed the
 * limit.
 */
package com.selnotro.atwork.modules.group.fragment

import com.selnotro.atwork.modules.file.service.FileTransferService
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService

internal suspend fun TransferMessageFragment.selectFileTransfer(){
    transferMessageControlAction?.apply {
        // The limit is checked only when selecting; deselecting always proceeds.
        if (!isFileTransferSelect && SelectToHandleActionService.checkIsToThreshold(requireContext(), this)) {
            return
        }
    }

    FileTransferService.getFileTransfer(FileTransferQueryUserListener(this))
}
