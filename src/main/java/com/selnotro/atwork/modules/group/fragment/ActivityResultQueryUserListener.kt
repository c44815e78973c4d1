/*
 * Receives a queried User and sorts it into the selected or the unselected list. Membership in
 * callbackList decides which list. The lists are owned by the caller, and this listener only
 * appends to them. The fragment's file transfer header is updated to match each time.
 */
package com.selnotro.atwork.modules.group.fragment

import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.utils.ErrorHandleUtil

import java.util.ArrayList

class ActivityResultQueryUserListener(private val callbackList: MutableList<ShowListItem>,
                                      private val selectList: ArrayList<ShowListItem>,
                                      private val fragment: TransferMessageFragment,
                                      private val unSelectList: ArrayList<ShowListItem>): UserAsyncNetService.OnQueryUserListener {
    override fun onSuccess(user: User) {
        // contains uses User equality, so a user counts as chosen when an equal entry sits in
        // callbackList, even if it is a different instance.
        if (callbackList.contains(user)) {
            user.select(true)
            selectList.add(user)
            fragment.refreshFileTransferHeaderViewSelectStatus(true)
        } else {
            user.select(false)
            unSelectList.add(user)
            fragment.refreshFileTransferHeaderViewSelectStatus(false)
        }
    }

    override fun networkFail(errorCode: Int, errorMsg: String?) {
        ErrorHandleUtil.handleError(errorCode, errorMsg)
    }
}
