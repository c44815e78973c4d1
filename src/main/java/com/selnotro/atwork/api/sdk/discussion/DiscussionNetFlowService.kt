/*
 * Wraps discussion network calls in cold Kotlin flows. Each request runs only when the flow is
 * collected and emits a single value on success. Otherwise it throws the exception built from the
 * failed result, so callers handle errors through the flow's catch or collect.
 */
@file:JvmName("DiscussionNetFlowService")

package com.selnotro.atwork.api.sdk.discussion

import android.content.Context

import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryReadOrUnreadResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.TodoResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoInRest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 群组网络操作
 */

fun queryReadUnread(ctx: Context, messageId: String, readOrUnread: String): Flow<List<QueryReadOrUnreadResponse.QueryReadUnreadResult>> = flow {
    val result = DiscussionSyncNetService.getInstance().queryReadUnread(ctx, messageId, readOrUnread)
    if (result.isRequestSuccess()) {
        // On success the response is cast to the expected type, and only its result list is
        // emitted.
        val response = result.resultResponse as QueryReadOrUnreadResponse
        emit(response.resultList)
    } else {
        throw NetworkHttpResultErrorHandler.toException(result)
    }
}

fun queryTodoAnalyse(context: Context, discussionId: String?, todoId: String?): Flow<TodoInRest> = flow {
    val result = DiscussionSyncNetService.getInstance().queryDiscussionTodoRemote(context, discussionId, todoId)
    if (result.isRequestSuccess()) {
        val response = result.resultResponse as TodoResponse
        emit(response.result.todo)
    } else {
        throw NetworkHttpResultErrorHandler.toException(result)
    }
}
