/*
 * Blocking requests on discussion templates: the templates on offer, a template's features, and
 * per discussion its label, features, member tags and which members carry which tag. Each returns
 * the HttpResult with the reply parsed into the model its caller reads.
 */
package com.selnotro.atwork.api.sdk.discussion

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.discussion.requestJson.MapDiscussionTagRequest
import com.selnotro.atwork.api.sdk.discussion.requestJson.ModifyDiscussionTemplateRequest
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionFeaturesResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionTagsResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionTemplatesResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import org.json.JSONArray
import org.json.JSONObject

/** The templates discussions can be made from, as DiscussionTemplatesResponse. */
fun queryDiscussionTemplatesSync(context: Context): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionTemplatesUrl(), templateToken(context))
    return templateParse(HttpURLConnectionComponent.getInstance().getHttp(url), DiscussionTemplatesResponse::class.java)
}

/** The features of one template, as DiscussionFeaturesResponse. */
fun queryDiscussionFeaturesSync(context: Context, templateId: String): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionTemplateFeaturesUrl(), templateId, templateToken(context))
    return templateParse(HttpURLConnectionComponent.getInstance().getHttp(url), DiscussionFeaturesResponse::class.java)
}

/** Changes the discussion's template label. */
fun modifyDiscussionTemplateSync(context: Context, discussionId: String, request: ModifyDiscussionTemplateRequest): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionTemplateUrl(), discussionId, templateToken(context))
    return templateParse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
}

/** Replaces the discussion's features with the given ones (each a feature's JSON), as DiscussionFeaturesResponse. */
fun setDiscussionTemplateFeaturesSync(context: Context, discussionId: String, rawFeatures: List<String>): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionFeaturesUrl(), discussionId, templateToken(context))
    val features = JSONArray()
    rawFeatures.forEach { features.put(JSONObject(it)) }
    val body = JSONObject().put("features", features).toString()
    return templateParse(HttpURLConnectionComponent.getInstance().postHttp(url, body), DiscussionFeaturesResponse::class.java)
}

/** Takes one feature off the discussion; the remaining ones as DiscussionFeaturesResponse. */
fun removeDiscussionTemplateFeaturesSync(context: Context, discussionId: String, featureId: String): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionFeatureUrl(), discussionId, featureId, templateToken(context))
    return templateParse(HttpURLConnectionComponent.getInstance().deleteHttp(url), DiscussionFeaturesResponse::class.java)
}

/** Replaces the discussion's member tags, as DiscussionTagsResponse. */
fun setDiscussionMemberTagsSync(context: Context, discussionId: String, tags: List<DiscussionMemberTag>): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionTagsUrl(), discussionId, templateToken(context))
    val body = JSONObject().put("tags", JSONArray(JsonUtil.toJson(tags))).toString()
    return templateParse(HttpURLConnectionComponent.getInstance().postHttp(url, body), DiscussionTagsResponse::class.java)
}

/** Deletes one member tag of the discussion; the remaining ones as DiscussionTagsResponse. */
fun removeDiscussionMemberTagSync(context: Context, discussionId: String, tagId: String): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionTagUrl(), discussionId, tagId, templateToken(context))
    return templateParse(HttpURLConnectionComponent.getInstance().deleteHttp(url), DiscussionTagsResponse::class.java)
}

/** Sets which tags the request's members carry. */
fun setDiscussionTagMemberMapsSync(context: Context, discussionId: String, request: MapDiscussionTagRequest): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().discussionMemberTagsUrl(), discussionId, templateToken(context))
    return templateParse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
}

private fun templateToken(context: Context): String = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

private fun templateParse(httpResult: HttpResult, clazz: Class<out BasicResponseJSON>): HttpResult {
    if (httpResult.isNetSuccess) {
        httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz))
    }
    return httpResult
}
