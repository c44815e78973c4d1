/*
 * Removes one feature from a discussion's template on the server and mirrors the server's returned
 * feature list locally. A failed discussion lookup or a failed removal throws the converted HTTP
 * error. On success, the response's features go through
 * DiscussionFactory.assembleSetDiscussionFeaturesResult and are then stored on the in-memory
 * template and in the repository, before a single Unit is emitted.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.velbevan.db.service.repository.DiscussionTemplateRepository
import com.selnotro.atwork.api.sdk.discussion.assembleSetDiscussionFeaturesResult
import com.selnotro.atwork.api.sdk.discussion.removeDiscussionTemplateFeaturesSync
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionFeaturesResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.removeDiscussionTemplateFeature(
    context: Context,
    discussionId: String,
    feature: ChatDetailFeature
) {
    val queryResult =
        DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)

    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(queryResult)
        ?: throw NetworkHttpResultErrorHandler.toException(queryResult.httpResult)


    val httpResult = removeDiscussionTemplateFeaturesSync(context, discussion.id, feature.id)

    if (!httpResult.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }


    (httpResult.resultResponse as? DiscussionFeaturesResponse)?.let {
        // This is reached only when the response is a DiscussionFeaturesResponse. Otherwise local
        // state is left as is and Unit is still emitted.
        val features = it.result?.chatDetailFeatures

        assembleSetDiscussionFeaturesResult(httpResult.result, features)

        discussion.discussionTemplate.features = features
        DiscussionTemplateRepository.batchInsertDiscussionFeatureMap(discussion.id, discussion.discussionTemplate.id, features)
    }
    emit(Unit)
}
