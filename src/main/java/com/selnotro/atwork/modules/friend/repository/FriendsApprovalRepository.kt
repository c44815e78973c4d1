/*
 * Loads pending friend applications and approves one, each as a cold Flow whose network call runs
 * only when collected. Each flow emits once on success and throws the converted HTTP error
 * otherwise. The two methods share no state, so their order of calls does not matter.
 */
package com.selnotro.atwork.modules.friend.repository

import android.content.Context

import com.selnotro.atwork.api.sdk.users.requestJson.FriendApprovalReq
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsApplying
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.friend.FriendsApplyAddresser
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.extension.approvalFriendApplyResult
import com.selnotro.atwork.manager.extension.queryFriendApplicationsForResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FriendsApprovalRepository {
    fun loadFriendsApplyRemote(): Flow<ArrayList<QueryFriendApplicationsApplying>> = flow {
        val result = queryFriendApplicationsForResult(appContext)
        if (result.isRequestSuccess) {
            // A response of another type, or one without a result, throws NullPointerException
            // instead of emitting an empty list.
            val resultResponse = (result.resultResponse as? QueryFriendApplicationsResponse)!!
            emit(resultResponse.result!!.approves)

        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun approvalFriendApply(context: Context, applyUser: FriendsApplyAddresser): Flow<BasicResponseJSON> = flow {
        // The same applicant record fills both request slots, whereas a friend request sends
        // separate requester and approver records.
        val result = approvalFriendApplyResult(context, FriendApprovalReq(applyUser, applyUser))

        if (result.isRequestSuccess) {
            emit(result.resultResponse)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
