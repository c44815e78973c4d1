/*
 * Wraps a remote friend search in a cold Flow, so the request runs only when the flow is
 * collected. On success it emits the found users once, and on failure it ends the flow with the
 * converted HTTP error.
 */
package com.selnotro.atwork.modules.friend.repository

import android.content.Context

import com.selnotro.atwork.api.sdk.users.responseJson.SearchFriendsResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.extension.searchFriends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddNewFriendsRepository {

    fun searchFriendsRemote(context: Context, key: String, skip: Int, limit: Int): Flow<ArrayList<User>> = flow {
        val result = searchFriends(context, key, skip, limit)
        if (result.isRequestSuccess) {
            val resultResponse: BasicResponseJSON = result.resultResponse
            // A response of another type, or one with no result or users, becomes an empty list,
            // so an empty search still emits instead of failing.
            val friendsList = (resultResponse as? SearchFriendsResp)?.result?.users ?: arrayListOf()

            emit(friendsList)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
