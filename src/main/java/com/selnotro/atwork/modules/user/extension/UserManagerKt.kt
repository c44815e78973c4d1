/*
 * Turns UserManager's callback-based user lookups into cold Flows. Each collection starts the
 * query. A success emits one User and completes the flow, while a network failure ends it with an
 * HttpResultException carrying the error code and message.
 */
@file:JvmName("UserManagerKt")

package com.selnotro.atwork.modules.user.extension

import android.content.Context

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.manager.UserManager

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun UserManager.getLoginUser(): Flow<User> = callbackFlow {
    AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
        override fun onSuccess(user: User) {
            // The flow emits at most one value. Closing after the send still delivers the buffered
            // user to the collector.
            trySend(user)
            close()
        }

        override fun networkFail(errorCode: Int, errorMsg: String?) {
            close(HttpResultException(errorCode, errorMsg))
        }
    })
    // Suspends until a listener closes the channel. Without this, callbackFlow throws
    // IllegalStateException when the block returns.
    awaitClose()
}

fun UserManager.queryUserByUserId(context: Context, userId: String, domainId: String): Flow<User> = callbackFlow {
    UserManager.getInstance().queryUserByUserId(context, userId, domainId, object : UserAsyncNetService.OnQueryUserListener{
        override fun onSuccess(user: User) {
            trySend(user)
            close()
        }

        override fun networkFail(errorCode: Int, errorMsg: String?) {
            close(HttpResultException(errorCode, errorMsg))
        }

    })

    awaitClose()
}
