/*
 * Calls the server's bot endpoints for conversations and returns only once each request has
 * finished. Every function fills a URL template from UrlConstantManager with String.format, using
 * ids and the logged-in user's access token (some also use the user id). It then sends a GET or
 * POST through HttpURLConnectionComponent. On network success it replaces the HttpResult's raw
 * body with a model parsed by NetGsonHelper. On failure the HttpResult is returned unchanged, so
 * callers must check isNetSuccess before reading the result.
 */
package com.selnotro.atwork.api.sdk.bot

import android.content.Context

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.bot.model.AddBotRequest
import com.selnotro.atwork.api.sdk.bot.model.BotActionClickRequest
import com.selnotro.atwork.api.sdk.bot.model.BotActionClickResponse
import com.selnotro.atwork.api.sdk.bot.model.BotCommandResponse
import com.selnotro.atwork.api.sdk.bot.model.DeleteBotRequest
import com.selnotro.atwork.api.sdk.bot.model.QueryAllBotAppsResponse
import com.selnotro.atwork.api.sdk.bot.model.QueryBotCommandsRequest
import com.selnotro.atwork.api.sdk.bot.model.QueryBotListResponse
import com.selnotro.atwork.api.sdk.bot.model.QueryBotResponse
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

import org.json.JSONObject

/**
 * 查询某群的机器人列表
 */
fun remoteQueryConversionBotsSync(context: Context, participantId: String, participantType: String, isOwnerOrAdmin: Boolean = false): HttpResult {
    // The arguments must follow the template's placeholder order: participant id, participant
    // type, then access token.
    val url = String.format(UrlConstantManager.getInstance().queryConversationBotListUrl, participantId, participantType, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    // Only when isOwnerOrAdmin is true is "&is_admin=true" appended to the formatted URL. With the
    // default false, the URL is sent as is. The leading "&" means the formatted URL is expected to
    // already carry a query string.
    val uri = if (isOwnerOrAdmin) "${url}${"&is_admin=true"}" else url
    // apply returns this same HttpResult, so the parsing below changes the object the caller
    // receives rather than building a new one.
    return HttpURLConnectionComponent.getInstance().getHttp(uri).apply {
        if (isNetSuccess) {
            // The raw response text is replaced by a typed QueryBotListResponse. Callers can cast
            // the result to that type only after a successful request.
            this.result(NetGsonHelper.fromNetJson(result, QueryBotListResponse::class.java))
        }
    }
}

/**
 * 查询所有机器人 app
 */
fun remoteQueryAllBotAppsSync(context: Context): HttpResult {
    // This URL uses the user id and the token rather than a conversation, so it is scoped to the
    // logged-in user.
    val url = String.format(UrlConstantManager.getInstance().queryAllBotAppListUrl, LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    return HttpURLConnectionComponent.getInstance().getHttp(url).apply {
        if (isNetSuccess) {
            this.result(NetGsonHelper.fromNetJson(result, QueryAllBotAppsResponse::class.java))
        }
    }
}


/**
 * 在群聊中添加机器人
 */
fun remoteAddConversationBotSync(context: Context, participantId: String, participantType: String, request: AddBotRequest): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().addConversationBotUrl, participantId, participantType, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    // The request is serialized to JSON as the POST body, while the conversation and the token
    // travel in the URL.
    return HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)).apply {
        if (isNetSuccess) {
            // The add response is parsed with the same QueryBotListResponse type as the list
            // query.
            this.result(NetGsonHelper.fromNetJson(result, QueryBotListResponse::class.java))
        }
    }
}


/**
 * 删除群聊中的机器人
 */
fun remoteDeleteConversationBotSync(context: Context, botId: String, participantId: String, participantType: String, request: DeleteBotRequest): HttpResult {
    // The placeholder order here starts with botId, then participant id, type and token.
    val url = String.format(UrlConstantManager.getInstance().getDeleteConversionBotUrl(), botId, participantId, participantType, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    return HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)).apply {
        if (isNetSuccess) {
            // The response is parsed only as a BasicResponseJSON, not as a bot model.
            result(NetGsonHelper.fromNetJson(result, BasicResponseJSON::class.java))
        }
    }
}


/**
 * 获取机器人命令列表
 */
fun remoteQueryBotCommandsSync(context: Context, request: QueryBotCommandsRequest): HttpResult {
    val url = String.format(UrlConstantManager.getInstance().getQueryBotCommandUrl(), LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    return HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)).apply {
        if (isNetSuccess) {
            this.result(NetGsonHelper.fromNetJson(result, BotCommandResponse::class.java))
        }
    }
}


/**
 * 点击按钮后触发某个动作
 */
fun remoteClickActionSync(context: Context, messageId: String, request: BotActionClickRequest): HttpResult {
    // messageId sits between the user id and the token, matching the template's placeholder order.
    val url = String.format(UrlConstantManager.getInstance().getBotClickActionUrl(), LoginUserInfo.getInstance().getLoginUserId(context), messageId, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    return HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(request)).apply {
        if (isNetSuccess) {
            this.result(NetGsonHelper.fromNetJson(result, BotActionClickResponse::class.java))
        }
    }
}


/**
 * 重置群聊中的机器人
 */
fun remoteResetConversationBotSync(context: Context, participantId: String, participantType: String, botId: String): HttpResult {
    // The parameters arrive as participant, type, bot, but the URL puts botId first.
    val url = String.format(UrlConstantManager.getInstance().getResetConversationBotUrl(), botId, participantId, participantType, LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    // An empty JSONObject serializes to "{}", so the POST body is empty and all the inputs go in
    // the URL.
    val jsonObject = JSONObject()
    return HttpURLConnectionComponent.getInstance().postHttp(url, jsonObject.toString()).apply {
        if (isNetSuccess) {
            result(NetGsonHelper.fromNetJson(result, QueryBotResponse::class.java))
        }
    }
}
