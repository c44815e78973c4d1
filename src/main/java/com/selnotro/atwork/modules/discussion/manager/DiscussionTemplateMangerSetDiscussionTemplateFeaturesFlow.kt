/*
 * Reorders a discussion template's features. It loads the discussion, numbers the given features
 * by their list position, and combines them with the template's other features. The combined list
 * goes to DiscussionTemplateManger on this same collector. If no discussion comes back, the failed
 * HTTP result is turned into an exception.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.utils.JsonUtil

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

suspend fun FlowCollector<Unit>.setDiscussionTemplateFeaturesFlow(
    context: Context,
    discussionId: String,
    features: List<ChatDetailFeature>
) {
    val discussionResultWrap =
        DiscussionManager.getInstance()
            .queryDiscussionResultSync(context, discussionId, false, false)
    val discussion =
        DiscussionManager.getInstance().getDiscussionFromMultiResult(discussionResultWrap) ?: run {
            throw NetworkHttpResultErrorHandler.toException(discussionResultWrap.httpResult)
        }

    // Raw feature data with a 1-based "sort" position
    val sortedFeatures =
        features.mapIndexed { index, feature ->
            val rawFeatureData = feature.rawFeatureData ?: JsonUtil.toJson(feature)

            // Positions are 1-based: features [A, B, C] get sort 1, 2 and 3.
            val newRawFeatureData = JSONObject(rawFeatureData).put("sort", index + 1)

            newRawFeatureData.toString()
        }

    val allfeatures = discussion.discussionTemplate.features?.let {
        it.toMutableList()
            .apply {
                // The given features are removed from the old list by equality, so the new
                // numbered copies replace them and are appended after the remaining features.
                removeAll(features)
            }
            .mapNotNull {
                // Remaining features without raw data are left out of the list.
                it.rawFeatureData
            }
            .toMutableList()
            .apply {
                addAll(sortedFeatures)
            }
    } ?: sortedFeatures

    DiscussionTemplateManger.setDiscussionTemplateFeaturesFLow(
        context,
        this,
        discussion,
        allfeatures
    )
}
