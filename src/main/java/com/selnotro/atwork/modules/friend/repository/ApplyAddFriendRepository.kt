/*
 * Sends a friend request from the current user to another user as a cold Flow. On success it emits
 * the server's raw response once, and otherwise it throws the converted HTTP error.
 */
package com.selnotro.atwork.modules.friend.repository

import android.content.Context

import com.selnotro.atwork.api.sdk.users.requestJson.FriendApprovalReq
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.extension.approvalFriendApplyResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApplyAddFriendRepository {

    fun sendAddFriendReq(context: Context, friendUser: User, meUser: User, intro: String): Flow<BasicResponseJSON> = flow {
        // Every field read with !! must be set on both users. A missing name, avatar, phone, id or
        // domain throws NullPointerException inside the flow before any request is sent.
        val addresser = FriendsApplyAddresser(name = meUser.showName!!, profile = meUser.mAvatar!!, phone = meUser.mPhone!!)
        val approver = FriendsApplyAddresser(id = friendUser.mUserId!!, domainId = friendUser.mDomainId!!, name = friendUser.showName!!, phone = friendUser.mPhone!!)

        // The third request argument is left empty, and the intro text is passed in the fourth.
        val result = approvalFriendApplyResult(context, FriendApprovalReq(addresser, approver, "", intro))
        if (result.isRequestSuccess) {
            emit(result.resultResponse)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
