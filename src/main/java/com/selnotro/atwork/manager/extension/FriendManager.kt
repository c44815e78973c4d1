/*
 * Top-level helpers for friend requests and friend search, most of them thin wrappers over
 * UserSyncNetService. queryFriendApplications runs queryFriendApplicationsInFlow on Dispatchers.IO
 * inside the context's coroutine scope. That flow fetches the applications and throws if the
 * request failed, which routes the error to ErrorHandleUtil.handleTokenError. On success it saves
 * the set of applicant user IDs that are still pending in PersonalShareInfo, then tells
 * FriendManager to refresh.
 */
package com.selnotro.atwork.manager.extension

import android.content.Context

import com.selnotro.atwork.api.sdk.users.UserSyncNetService
import com.selnotro.atwork.api.sdk.users.requestJson.FriendApprovalReq
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.FriendManager
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.google.gson.Gson
import com.w6s.getCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun queryFriendApplications(context: Context) {
    // The flow never emits a value, so the empty onEach has nothing to handle; all the work
    // happens as side effects while the flow is collected.
    queryFriendApplicationsInFlow(context)
        .flowOn(Dispatchers.IO)
        .onEach {

        }
        .catch {
            ErrorHandleUtil.handleTokenError(it)

        }.launchIn(context.getCoroutineScope())
}


fun queryFriendApplicationsInFlow(context: Context): Flow<Any> =
    flow<Any> {
        val result = queryFriendApplicationsForResult(context)

        if (!result.isRequestSuccess) {
            // Throwing here is what sends a failed request into the catch block of
            // queryFriendApplications.
            throw NetworkHttpResultErrorHandler.toException(result)
        }


        result.resultResponse.apply {
            if (this is QueryFriendApplicationsResponse) {
                // collect the ids of users whose friend requests are still pending
                this.result?.approves?.filter { "APPLYING".equals(it.status, true) }?.let {
                    // Converting to a HashSet merges duplicate applicant IDs, so a user with two
                    // pending entries is stored once.
                    it.map { it.addresser.userId }.let {
                        context.let { context ->
                            PersonalShareInfo.getInstance().refreshNewFriendApplyIUserIds(context, it.toHashSet())
                        }

                        FriendManager.getInstance().notifyRefreshNewFriendApplies()
                    }
                }

            }

        }


    }

fun searchFriends(context: Context, key: String, skip: Int, limit: Int): HttpResult =
    UserSyncNetService.getInstance().searchFriends(context, key, skip, limit)


fun queryFriendApplicationsForResult(context: Context): HttpResult =
    UserSyncNetService.getInstance().queryFriendApplications(context)

fun approvalFriendApplyResult(context: Context, req: FriendApprovalReq): HttpResult =
    UserSyncNetService.getInstance().approvalFriendsApply(context, Gson().toJson(req))
