/*
 * Blocking discussion requests: joining by invitation, member operations (admin, mute), muting
 * the whole discussion, the basic info, who read a message, and one todo. Each returns the
 * HttpResult with the reply parsed into the model its caller reads.
 */
package com.selnotro.atwork.api.sdk.discussion

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionOpsRequest
import com.selnotro.atwork.api.sdk.discussion.requestJson.JoinDiscussionReq
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinResp
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryDiscussionResponseJson
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryReadOrUnreadResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.TodoResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class DiscussionSyncNetService private constructor() {

    companion object {
        private val sInstance = DiscussionSyncNetService()

        @JvmStatic
        fun getInstance(): DiscussionSyncNetService = sInstance
    }

    /** Joins the discussion through an invitation (its pin and inviter), as DiscussionJoinResp. */
    fun joinDiscussion(context: Context, discussionId: String, request: JoinDiscussionReq): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().joinDiscussionUrl(), discussionId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), DiscussionJoinResp::class.java)
    }

    /** An operation (admin, mute-member, unmute-member…) on the request's members. */
    fun opsDiscussionMembers(context: Context, discussionId: String, request: DiscussionOpsRequest): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().discussionMembersOpsUrl(), discussionId, request.ops ?: "", token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
    }

    fun banDiscussionChat(context: Context, discussionId: String, request: DiscussionOpsRequest): HttpResult =
        opsDiscussion(context, discussionId, request)

    fun unbanDiscussionChat(context: Context, discussionId: String, request: DiscussionOpsRequest): HttpResult =
        opsDiscussion(context, discussionId, request)

    private fun opsDiscussion(context: Context, discussionId: String, request: DiscussionOpsRequest): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().discussionOpsUrl(), discussionId, request.ops ?: "", token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
    }

    /** The discussion with its settings and members, as QueryDiscussionResponseJson. */
    fun queryDiscussionBasicInfo(context: Context, discussionId: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().queryDiscussionUrl(), discussionId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryDiscussionResponseJson::class.java)
    }

    /** readOrUnread is "read" or "unread"; the members as QueryReadOrUnreadResponse. */
    fun queryReadUnread(context: Context, messageId: String, readOrUnread: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().queryMessageReadUnreadUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), messageId, readOrUnread, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryReadOrUnreadResponse::class.java)
    }

    /** One todo of the discussion, as TodoResponse. */
    fun queryDiscussionTodoRemote(context: Context, discussionId: String?, todoId: String?): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().discussionTodoUrl(), discussionId, todoId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), TodoResponse::class.java)
    }

    private fun token(context: Context): String = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

    private fun parse(httpResult: HttpResult, clazz: Class<out BasicResponseJSON>): HttpResult {
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz))
        }
        return httpResult
    }
}
