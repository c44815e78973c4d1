/*
 * Blocking discussion requests: joining by invitation, member operations (admin, mute), muting
 * the whole discussion, the basic info, who read a message, the todos (make, list, read, done), and the changes the
 * discussion manager sends (create, modify, invite, join requests, settings, owner, notice, notes). Each returns the
 * HttpResult with the reply parsed into the model its caller reads.
 */
package com.selnotro.atwork.api.sdk.discussion

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.discussion.requestJson.AddOrRemoveDiscussionJSON
import com.selnotro.atwork.api.sdk.discussion.requestJson.AppendDiscussionNoteReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.CreateDiscussionNoteReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionOpsRequest
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionSettingsRequest
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionTodoReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.HandleJoinDiscussionReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.JoinDiscussionReq
import com.selnotro.atwork.api.sdk.discussion.responseJson.CreateDiscussionResponseJson
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinResp
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryDiscussionResponseJson
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryDiscussionListResponseJson
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryReadOrUnreadResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.TodoResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.TodosResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import org.json.JSONObject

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

    /** The groups the login user is a member of, as QueryDiscussionListResponseJson. */
    fun queryUserDiscussions(context: Context): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().userDiscussionsUrl(), LoginUserInfo.getInstance().getLoginUserId(context), token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryDiscussionListResponseJson::class.java)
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

    /** Makes a todo of the request's source message; the todo as TodoResponse. */
    fun createDiscussionTodo(context: Context, discussionId: String, req: DiscussionTodoReq): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().discussionTodosUrl(), discussionId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(req)), TodoResponse::class.java)
    }

    /** The discussion's todos, as TodosResponse. */
    fun queryDiscussionTodosRemote(context: Context, discussionId: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().discussionTodosUrl(), discussionId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), TodosResponse::class.java)
    }

    /** I have done the todo; the todo as TodoResponse. */
    fun doneDiscussionTodo(context: Context, discussionId: String, todoId: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().discussionTodoOpsUrl(), discussionId, todoId, "done", token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, "{}"), TodoResponse::class.java)
    }

    /** Posts the discussion's notice. */
    fun modifyDiscussionNotice(context: Context, discussionId: String, notice: String): HttpResult =
        postOps(context, UrlConstantManager.getInstance().discussionOpsUrl(), discussionId, "modify", JSONObject().put("notice", notice).toString())

    /** The discussion with its members, as QueryDiscussionResponseJson. */
    fun queryDiscussionDetailInfo(context: Context, discussionId: String): HttpResult =
        queryDiscussionBasicInfo(context, discussionId)

    /** Creates a discussion with the body's members; the new discussion as CreateDiscussionResponseJson. */
    fun createDiscussion(context: Context, json: AddOrRemoveDiscussionJSON): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken("discussions"), token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(json)), CreateDiscussionResponseJson::class.java)
    }

    /** Sends the discussion's name and avatar. */
    fun modifyDiscussion(context: Context, discussion: Discussion): HttpResult {
        val body = JSONObject().put("name", discussion.mName ?: "").put("avatar", discussion.mAvatar ?: "")
        return postOps(context, UrlConstantManager.getInstance().discussionOpsUrl(), discussionId = discussion.mDiscussionId, ops = "modify", body = body.toString())
    }

    /** Brings the body's members in (ops invite). */
    fun addOrRemoveDiscussionMember(context: Context, discussionId: String, json: AddOrRemoveDiscussionJSON): HttpResult =
        postOps(context, UrlConstantManager.getInstance().discussionMembersOpsUrl(), discussionId, "invite", JsonUtil.toJson(json))

    /** Asks the owner to let me join; params is the request's JSON body. */
    fun applyToJoinDiscussion(context: Context, discussionId: String, params: String): HttpResult =
        postOps(context, UrlConstantManager.getInstance().discussionMembersOpsUrl(), discussionId, "apply", params)

    /** The requests to join waiting for approval; the reply's result is a responseJson.Result. */
    fun queryDiscussionJoinApplies(context: Context, discussionId: String): HttpResult =
        HttpURLConnectionComponent.getInstance().getHttp(String.format(UrlConstantManager.getInstance().discussionJoinApplicationsUrl(), discussionId, token(context)))

    /** Approves or rejects the request's applicants. */
    fun handleJoinDiscussion(context: Context, discussionId: String, req: HandleJoinDiscussionReq, approve: Boolean): HttpResult =
        postOps(context, UrlConstantManager.getInstance().discussionMembersOpsUrl(), discussionId, if (approve) "approve" else "reject", JsonUtil.toJson(req))

    fun setDiscussionSettings(context: Context, discussionId: String, request: DiscussionSettingsRequest): HttpResult =
        postOps(context, UrlConstantManager.getInstance().discussionOpsUrl(), discussionId, "settings", JsonUtil.toJson(request))

    /** Hands the discussion to the user. */
    fun transferOwner(context: Context, discussionId: String, user: ShowListItem): HttpResult {
        val body = JSONObject().put("owner", JSONObject().put("user_id", user.id ?: "").put("domain_id", user.domainId ?: ""))
        return postOps(context, UrlConstantManager.getInstance().discussionOpsUrl(), discussionId, "transfer", body.toString())
    }

    /** Starts a roll-call note; the reply's result is the note. */
    fun createDiscussionNote(context: Context, discussionId: String, req: CreateDiscussionNoteReq): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken("discussions/%s/notes"), discussionId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(req)), BasicResponseJSON::class.java)
    }

    fun appendDiscussionNote(context: Context, discussionId: String, noteId: String, req: AppendDiscussionNoteReq): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken("discussions/%s/notes/%s"), discussionId, noteId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(req)), BasicResponseJSON::class.java)
    }

    /** The media id of the note exported as a sheet. */
    fun downloadDiscussionNote(context: Context, discussionId: String, noteId: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().setupApiWithAccessToken("discussions/%s/notes/%s/export"), discussionId, noteId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), BasicResponseJSON::class.java)
    }

    private fun postOps(context: Context, urlFormat: String, discussionId: String, ops: String, body: String): HttpResult {
        val url = String.format(urlFormat, discussionId, ops, token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, body), BasicResponseJSON::class.java)
    }

    private fun token(context: Context): String = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

    private fun parse(httpResult: HttpResult, clazz: Class<out BasicResponseJSON>): HttpResult {
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz))
        }
        return httpResult
    }
}
