/*
 * Blocking message requests: roaming history of a session, undo and remove, message actions and
 * reactions, and a service app's message tags and history. The message service provider set here
 * turns the messages these requests bring into chat messages (the default keeps chat messages as
 * they are; federation sets its own).
 */
package com.selnotro.atwork.api.sdk.message

import android.content.Context
import android.text.TextUtils
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.message.model.MessageActionRequest
import com.selnotro.atwork.api.sdk.message.model.MessageReactionsResp
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryRequest
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryResponse
import com.selnotro.atwork.api.sdk.message.model.QueryMessageTagResponse
import com.selnotro.atwork.api.sdk.message.model.RemoveMessageRequest
import com.selnotro.atwork.api.sdk.message.model.UndoMessageRequest
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.spi.DefaultMessageServiceProvider
import com.selnotro.atwork.infrastructure.newmessage.spi.IMessageServiceProvider
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.w6s.getCtxApp
import java.net.URLEncoder

object MessageSyncNetService {

    private var sMessageServiceProvider: IMessageServiceProvider = DefaultMessageServiceProvider()

    @JvmStatic
    fun getMessageServiceProvider(): IMessageServiceProvider = sMessageServiceProvider

    @JvmStatic
    fun setMessageServiceProvider(provider: IMessageServiceProvider) {
        sMessageServiceProvider = provider
    }

    /**
     * One batch of a session's messages, the raw reply for OfflineMessageResponseJson. syncType is
     * "first_in" (oldest first from beginTime) or "last_in" (newest first before endTime);
     * firstInDeliveryTime and queryAfter, when given, narrow the batch further.
     */
    @JvmStatic
    fun queryRoamingMessagesSync(context: Context, syncType: String?, firstInDeliveryTime: String?, queryAfter: String?,
                                 beginTime: Long, endTime: Long, identifier: String, participantType: ParticipantType,
                                 singleSessionDomainId: String?, patchCount: Int): HttpResult {
        var url = String.format(UrlConstantManager.getInstance().roamingMessagesUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), identifier, participantType.stringValue(),
            singleSessionDomainId ?: "", syncType ?: "", beginTime, endTime, patchCount, token(context))
        if (!TextUtils.isEmpty(firstInDeliveryTime)) {
            url += "&first_in_delivery_time=$firstInDeliveryTime"
        }
        if (!TextUtils.isEmpty(queryAfter)) {
            url += "&query_after=$queryAfter"
        }
        return HttpURLConnectionComponent.getInstance().getHttp(url)
    }

    @JvmStatic
    fun undoMessage(context: Context, request: UndoMessageRequest): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().messageOpsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), request.deliveryId, "undo", token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
    }

    /** Removes the message for everyone; a message with media has its media removed too. */
    @JvmStatic
    fun removeRemoteMessage(context: Context, request: RemoveMessageRequest, hasMedia: Boolean): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().messageOpsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), request.deliveryId, "remove", token(context)) +
            "&remove_media=$hasMedia"
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)), BasicResponseJSON::class.java)
    }

    /** Sends a reaction (or another action) on a message. */
    @JvmStatic
    fun postMessageAction(messageId: String, action: MessageActionRequest): HttpResult {
        val context = getCtxApp()
        val url = String.format(UrlConstantManager.getInstance().messageActionsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), messageId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(action)), BasicResponseJSON::class.java)
    }

    /** The reactions on a message, as MessageReactionsResp. */
    @JvmStatic
    fun getMessageReactions(messageId: String): HttpResult {
        val context = getCtxApp()
        val url = String.format(UrlConstantManager.getInstance().messageActionsUrl(),
            LoginUserInfo.getInstance().getLoginUserId(context), messageId, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), MessageReactionsResp::class.java)
    }

    /** A service app's message tags, as QueryMessageTagResponse. */
    @JvmStatic
    fun queryMessageTags(context: Context, orgId: String?, appId: String?): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().appMessageTagsUrl(), appId ?: "", orgId ?: "", token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryMessageTagResponse::class.java)
    }

    /** A page (20) of a service app's messages sent before the request's last time, as QueryMessageHistoryResponse. */
    @JvmStatic
    fun queryMessageHistory(context: Context, request: QueryMessageHistoryRequest): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().appMessageHistoryUrl(), request.appId, request.mOrgId,
            request.tagId ?: "", request.messageType, URLEncoder.encode(request.keyword, "UTF-8"),
            request.lastMsgTime, QueryMessageHistoryRequest.PAGE_SIZE, token(context))
        return parse(HttpURLConnectionComponent.getInstance().getHttp(url), QueryMessageHistoryResponse::class.java)
    }

    private fun token(context: Context): String = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

    private fun parse(httpResult: HttpResult, clazz: Class<out BasicResponseJSON>): HttpResult {
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, clazz))
        }
        return httpResult
    }
}
