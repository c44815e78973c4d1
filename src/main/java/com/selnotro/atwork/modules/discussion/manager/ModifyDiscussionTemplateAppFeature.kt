/*
 * Rebuilds a discussion's template feature list without the feature whose id is originalId, then
 * appends the modified feature's raw data. The new list goes to DiscussionTemplateManger, which
 * saves it and reports through this collector.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import kotlinx.coroutines.flow.FlowCollector

/** 移除 originalId 对应的功能, 追加修改后的功能, 再更新讨论组模板
 */
internal suspend fun FlowCollector<Unit>.modifyDiscussionTemplateAppFeature(context: Context,
                                                                            discussionId: String,
                                                                            modifyFeature: ChatDetailFeature,
                                                                            originalId: String) {

    val discussionMultiResult = DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)
    // If no discussion can be read, the query's HTTP result is thrown as an exception, so no
    // update is attempted.
    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(discussionMultiResult) ?: throw NetworkHttpResultErrorHandler.toException(discussionMultiResult.httpResult)

    val rawFeatureData = DiscussionTemplateManger.getRawFeatureData(modifyFeature)

    // Features with null rawFeatureData are left out. A null feature list becomes an empty list,
    // so the modified feature is then the only entry.
    val updateFeatureJsonStrings = discussion.discussionTemplate.features?.toMutableList()?.apply {
        removeIf { it.id == originalId }
    }?.mapNotNull {
        it.rawFeatureData
    }?.toMutableList() ?: mutableListOf()

    // The modified feature is always placed last, so its position changes: [a, b, c] with b
    // modified becomes [a, c, b'].
    updateFeatureJsonStrings.add(rawFeatureData.toString())

    DiscussionTemplateManger.setDiscussionTemplateFeaturesFLow(context, this, discussion, updateFeatureJsonStrings)
}
