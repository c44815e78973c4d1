/*
 * Appends a chat-detail feature to a discussion's template by fetching the discussion
 * synchronously, keeping existing features as raw JSON strings, adding the new one as adjusted
 * JSON and passing the list to DiscussionTemplateManger with this flow's collector.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.utils.JsonUtil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONObject

fun addDiscussionTemplateFeature(context: Context, discussionId: String, feature: ChatDetailFeature): Flow<Unit> = flow {
    // 需要同步讨论信息
    val multiResult = DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)
    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(multiResult)
        ?: throw NetworkHttpResultErrorHandler.toException(multiResult.httpResult)

    val features = (discussion.discussionTemplate.features ?: arrayListOf())
        .mapNotNull {
            // Features with no raw data are dropped from the list that is sent.
            it.rawFeatureData
        }.toMutableList()
    val featureJson = JSONObject(JsonUtil.toJson(feature))
    // The new feature's sort is always 999, whatever the existing features hold.
    featureJson.put("sort", 999)
    // An empty id is removed, so the JSON carries no id key.
    if (feature.id.isEmpty()) {
        featureJson.remove("id")
    }
    features.add(featureJson.toString())

    DiscussionTemplateManger.setDiscussionTemplateFeaturesFLow(context, this, discussion, features)
}
