/*
 * Removes one member tag from a discussion's template on the server, then mirrors the server's
 * answer locally. The discussion is looked up first. A failed lookup or a failed removal throws
 * the converted HTTP error. A single Unit is emitted only after the template and repository hold
 * the returned tag list.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.velbevan.db.service.repository.DiscussionTemplateRepository
import com.selnotro.atwork.api.sdk.discussion.removeDiscussionMemberTagSync
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionTagsResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.removeDiscussionMemberTag(
    context: Context,
    discussionId: String,
    tagId: String
) {
    val queryResult =
        DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)

    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(queryResult)
        ?: throw NetworkHttpResultErrorHandler.toException(queryResult.httpResult)


    val httpResult = removeDiscussionMemberTagSync(context, discussion.id, tagId)

    if (!httpResult.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }


    (httpResult.resultResponse as? DiscussionTagsResponse)?.let {
        val tags = it.result?.discussionTags

        // The server's remaining tag list replaces the local one wholesale, so a null result
        // leaves the template with null tags in memory.
        discussion.discussionTemplate.tags = tags
        DiscussionTemplateRepository.batchInsertDiscussionMemberTagMap(discussion.id, discussion.discussionTemplate.id, tags)
    }
    emit(Unit)
}
