/*
 * Copies feature data from server JSON into existing discussion objects instead of building new
 * ones. Each public entry point parses a response string and takes its "result" part. It then
 * walks down to a "features" array, either through each discussion's "template" or directly. Every
 * feature object whose "id" matches a ChatDetailFeature has its raw JSON text stored on that
 * feature. Targets with no template, no match or a missing JSON part are left unchanged.
 */
@file:JvmName("DiscussionFactory")

package com.selnotro.atwork.api.sdk.discussion

import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.mapJsonObjectList

import org.json.JSONException
import org.json.JSONObject


/**
 * Each array entry is paired by "discussion_id" with the first discussion that has that id.
 * Entries with no matching discussion are skipped, and a missing "result" array does nothing.
 */
fun assembleDiscussionListResult(discussionListResult: String, discussionList: List<Discussion>) {
    val discussionListResultJsonObject = JSONObject(discussionListResult)

    val jsonObject = discussionListResultJsonObject.optJSONArray("result")
    jsonObject?.let { array ->

        array.mapJsonObjectList()?.forEach { discussionJsonObject ->

            val discussion = discussionList.firstOrNull {
                it.id == discussionJsonObject.optString("discussion_id")
            }

            if (discussion != null) {
                assembleDiscussion(discussionJsonObject, discussion)
            }
        }
    }
}

@Throws(JSONException::class)
fun assembleSetDiscussionFeaturesResult(setDiscussionFeatureListResult: String, chatDetailFeatures: List<ChatDetailFeature>?) {
    val discussionListResultJsonObject = JSONObject(setDiscussionFeatureListResult)

    val jsonObject = discussionListResultJsonObject.optJSONObject("result")
    assembleDiscussionFeatures(jsonObject, chatDetailFeatures)
}

fun assembleDiscussionResult(discussionResult: String, discussion: Discussion) {
    val discussionListResultJsonObject = JSONObject(discussionResult)

    val discussionJsonObject = discussionListResultJsonObject.optJSONObject("result")

    assembleDiscussion(discussionJsonObject, discussion)

}

/**
 * Does nothing when the discussion has no template, so only templated discussions receive feature
 * data.
 */
private fun assembleDiscussion(discussionJson: JSONObject?, discussion: Discussion) {
    discussion.discussionTemplate?.also { discussionTemplate ->
        assembleDiscussionTemplate(discussionJson, discussionTemplate)
    }
}

private fun assembleDiscussionTemplate(discussionJson: JSONObject?, discussionTemplate: DiscussionTemplate) {
    val templateJSONObject = discussionJson?.optJSONObject("template")
    assembleDiscussionFeatures(templateJSONObject, discussionTemplate.features)
}

/**
 * Null JSON, a missing "features" array or a null list make this a no-op. For duplicate ids, only
 * the first matching feature is updated.
 */
fun assembleDiscussionFeatures(featuresJson: JSONObject?, chatDetailFeatures: List<ChatDetailFeature>?) {
    featuresJson?.optJSONArray("features")?.apply {
        this.mapJsonObjectList()?.forEach { featureJsonObject ->

            chatDetailFeatures?.firstOrNull {
                it.id == featureJsonObject.optString("id")
            }?.also {
                LogUtil.e("featureJsonObject.toString()   -> $featureJsonObject")
                it.rawFeatureData = featureJsonObject.toString()
            }
        }
    }
}
