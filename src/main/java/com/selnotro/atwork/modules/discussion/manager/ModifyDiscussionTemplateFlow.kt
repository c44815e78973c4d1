/*
 * Sends a template change for a discussion to the server, then refetches the discussion, sets its
 * template label from the request and stores that template locally before emitting once.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.velbevan.db.service.repository.DiscussionTemplateRepository
import com.selnotro.atwork.api.sdk.discussion.modifyDiscussionTemplateSync
import com.selnotro.atwork.api.sdk.discussion.requestJson.ModifyDiscussionTemplateRequest
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun modifyDiscussionTemplate(context: Context, discussionId: String, modifyDiscussionTemplateRequest: ModifyDiscussionTemplateRequest): Flow<Unit> = flow {
    val result = modifyDiscussionTemplateSync(context, discussionId, modifyDiscussionTemplateRequest)
    // A failed request throws here, so no refetch or local write happens.
    if (!result.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(result)
    }
    val multiResult = DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)
    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(multiResult)
        ?: throw NetworkHttpResultErrorHandler.toException(multiResult.httpResult)
    // Only the label comes from the request; the refetched template supplies every other field.
    discussion.discussionTemplate.label = modifyDiscussionTemplateRequest.label
    DiscussionTemplateRepository.insertDiscussionTemplateMap(discussionId, discussion.discussionTemplate)
    emit(Unit)
}
