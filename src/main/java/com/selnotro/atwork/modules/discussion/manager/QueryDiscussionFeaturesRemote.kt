/*
 * Fetches the feature list of a template from the server and emits it. A failed request is thrown
 * as an exception and nothing is emitted.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.discussion.queryDiscussionFeaturesSync
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionFeaturesResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<ChatDetailFeature>?>.queryDiscussionFeaturesRemote(context: Context, templateId: String) {

    val httpResult = queryDiscussionFeaturesSync(context, templateId)
    if (!httpResult.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }

    // A successful result is cast to DiscussionFeaturesResponse. If it has no result, null is
    // emitted.
    val response = httpResult.resultResponse as DiscussionFeaturesResponse
    emit(response.result?.chatDetailFeatures)
}
