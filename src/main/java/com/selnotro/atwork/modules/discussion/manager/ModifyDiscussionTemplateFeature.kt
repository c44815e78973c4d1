/*
 * Replaces the raw data of the template feature whose id matches the given feature, keeping its
 * position in the list. The template's raw feature strings are then passed to
 * DiscussionTemplateManger, which saves them and reports through this collector.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import kotlinx.coroutines.flow.FlowCollector

/** 按功能 id 替换对应功能的 rawFeatureData, 再更新讨论组模板
 */
internal suspend fun FlowCollector<Unit>.modifyDiscussionTemplateFeature(context: Context,
                                                                         discussionId: String,
                                                                         feature: ChatDetailFeature) {
    val discussionMultiResult = DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)
    // A discussion that cannot be read ends the update by throwing the query's HTTP error.
    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(discussionMultiResult) ?: throw NetworkHttpResultErrorHandler.toException(discussionMultiResult.httpResult)

    val rawFeatureData = DiscussionTemplateManger.getRawFeatureData(feature)

    var updateFeatureJsonStrings : List<String>? = null

    discussion.discussionTemplate.features?.toMutableList()?.apply {
        // If no feature has this id, nothing is replaced or added, and the existing features are
        // saved unchanged.
        find {
            it.id == feature.id
        }?.also {
            it.rawFeatureData = rawFeatureData.toString()

        }

        // Entries whose rawFeatureData is null are left out of the saved list.
        updateFeatureJsonStrings = mapNotNull {
            it.rawFeatureData
        }

    }

    // This is reached when the template has no feature list, and the update then sends an empty
    // list.
    if (updateFeatureJsonStrings == null) {
        updateFeatureJsonStrings = mutableListOf()
    }

    DiscussionTemplateManger.setDiscussionTemplateFeaturesFLow(context, this, discussion, updateFeatureJsonStrings!!)
}
