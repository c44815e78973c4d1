/*
 * Wraps the SDK's synchronous bot HTTP calls and turns each result into a domain value or an
 * exception. Almost every function follows one pattern. It calls the service and requires
 * isRequestSuccess plus a non-null response of the expected response class. It then casts that
 * response and returns its payload. Otherwise it throws the exception that
 * NetworkHttpResultErrorHandler.toException builds from the same result. Removal is the exception
 * to this pattern: it checks only for success and returns nothing.
 */
package com.selnotro.atwork.modules.bot.data.remote

import android.content.Context
import com.velbevan.ktx.string.isNotNullAndEmpty
import com.selnotro.atwork.api.sdk.bot.model.AddBotRequest
import com.selnotro.atwork.api.sdk.bot.model.BotActionClickRequest
import com.selnotro.atwork.api.sdk.bot.model.BotActionClickResponse
import com.selnotro.atwork.api.sdk.bot.model.BotCommandResponse
import com.selnotro.atwork.api.sdk.bot.model.DeleteBotRequest
import com.selnotro.atwork.api.sdk.bot.model.OwnerData
import com.selnotro.atwork.api.sdk.bot.model.QueryAllBotAppsResponse
import com.selnotro.atwork.api.sdk.bot.model.QueryBotCommandsRequest
import com.selnotro.atwork.api.sdk.bot.model.QueryBotListResponse
import com.selnotro.atwork.api.sdk.bot.model.QueryBotResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.api.sdk.bot.remoteQueryConversionBotsSync
import com.selnotro.atwork.api.sdk.bot.remoteQueryAllBotAppsSync as remoteQueryAllBotAppsSyncService
import com.selnotro.atwork.api.sdk.bot.remoteAddConversationBotSync
import com.selnotro.atwork.api.sdk.bot.remoteDeleteConversationBotSync
import com.selnotro.atwork.api.sdk.bot.remoteQueryBotCommandsSync as remoteQueryBotCommandsSyncService
import com.selnotro.atwork.api.sdk.bot.remoteClickActionSync
import com.selnotro.atwork.api.sdk.bot.remoteResetConversationBotSync
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommandBearer
import com.selnotro.atwork.modules.bot.ui.WEBHOOKTYPE
import com.selnotro.atwork.modules.bot.ui.isWebhookApp

/**
 * Returns the conversation's bots sorted newest first by modifyTime. isOwnerOrAdmin defaults to
 * false and is passed straight to the service.
 */
fun remoteQueryConversationBotsSync(context: Context, participantId: String, participantType: String, isOwnerOrAdmin: Boolean = false): List<Bot> {
    val httpResult = remoteQueryConversionBotsSync(context, participantId, participantType, isOwnerOrAdmin)
    return if (httpResult.isRequestSuccess && httpResult.resultResponse != null
        && httpResult.resultResponse is QueryBotListResponse
    ) {

        (httpResult.resultResponse as QueryBotListResponse).result.sortedByDescending { it.modifyTime }


    } else throw NetworkHttpResultErrorHandler.toException(httpResult)
}


fun remoteQueryAllBotAppsSync(context: Context) : List<App> {
    val httpResult = remoteQueryAllBotAppsSyncService(context)

    return if (httpResult.isRequestSuccess && httpResult.resultResponse != null
        && httpResult.resultResponse is QueryAllBotAppsResponse
    ) {

        // A successful response whose result is null is still treated as a failure and thrown
        // through the handler.
        val result = (httpResult.resultResponse as QueryAllBotAppsResponse).result
            ?: throw NetworkHttpResultErrorHandler.toException(httpResult)
        // App.batchTransferKindAccessType is applied to the list, and that same list instance is
        // then returned.
        App.batchTransferKindAccessType(result)
        result


    } else throw NetworkHttpResultErrorHandler.toException(httpResult)
}


/**
 * Builds an AddBotRequest from the bot's botInfo and returns the bot list from the response. The
 * list keeps the server's order and is not re-sorted by modifyTime as the query function does.
 */
fun remoteAddConversionBotSync(context: Context, participantId: String, participantType: String, bot: Bot) : List<Bot> {
    val addBotRequest = AddBotRequest().apply {
        // The id is left unset when botInfo.id is null or empty, so a bot without an id sends
        // none.
        if (bot.botInfo.id.isNotNullAndEmpty()) {
            id = bot.botInfo.id
        }
        avatar = bot.botInfo.avatar
        name = bot.botInfo.name
        enName = bot.botInfo.enName

        // An OwnerData object is always attached. Its fields stay null when botInfo.owner is null.
        ownerData = OwnerData().apply {
            ownerDomain = bot.botInfo.owner?.ownerDomain
            ownerId = bot.botInfo.owner?.ownerId
        }

        //webhook app 具备以下条件
        if(isWebhookApp(bot.botInfo.type)) {
            // Description, the fixed BotUI.WEBHOOKTYPE and the bot's security settings are sent
            // only when BotUI.isWebhookApp accepts the bot's type.
            desc = bot.botInfo.desc
            type = WEBHOOKTYPE
            securitySettings = bot.securitySettings

        }
    }


    val httpResult = remoteAddConversationBotSync(context, participantId, participantType, addBotRequest)
    return if (httpResult.isRequestSuccess && httpResult.resultResponse != null
        && httpResult.resultResponse is QueryBotListResponse
    ) {

        (httpResult.resultResponse as QueryBotListResponse).result


    } else throw NetworkHttpResultErrorHandler.toException(httpResult)}


fun remoteRemoveConversationBotSync(
    context: Context,
    botId: String,
    participantId: String,
    participantType: String
) {
    // The bot id goes out twice, once as a call argument and once inside DeleteBotRequest.
    val httpResult =
        remoteDeleteConversationBotSync(
            context,
            botId,
            participantId,
            participantType,
            DeleteBotRequest(botId)
        )
    // Only isRequestSuccess is checked. The response body is not read, and success simply returns
    // Unit.
    if (!httpResult.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }
}

fun remoteQueryBotCommandsSync(context: Context, request: QueryBotCommandsRequest) : List<BotCommandBearer> {
    val httpResult = remoteQueryBotCommandsSyncService(context, request)


    // The payload is taken with !!, so a successful response whose result is null throws
    // NullPointerException rather than the handler's exception.
    return if (httpResult.isRequestSuccess && httpResult.resultResponse != null
        && httpResult.resultResponse is BotCommandResponse
    ) {


        (httpResult.resultResponse as BotCommandResponse).result!!
    } else throw NetworkHttpResultErrorHandler.toException(httpResult)
}


/**
 * Reports a click on a message action and returns the ackId carried by the click response.
 */
fun remoteBotActionClickSync(context: Context, messageId: String, request: BotActionClickRequest): String {
    val httpResult = remoteClickActionSync(context, messageId, request)

    return if (httpResult.isRequestSuccess && httpResult.resultResponse != null
        && httpResult.resultResponse is BotActionClickResponse
    ) {

        (httpResult.resultResponse as BotActionClickResponse).ackId
    } else throw NetworkHttpResultErrorHandler.toException(httpResult)
}



fun remoteResetConversionBotSync(
    context: Context,
    participantId: String,
    participantType: String,
    botId: String,
) : Bot{
    // Resets one bot in the conversation and returns the single bot carried by QueryBotResponse,
    // not a list.
    val httpResult = remoteResetConversationBotSync(context, participantId, participantType, botId)
    return if (httpResult.isRequestSuccess && httpResult.resultResponse != null
        && httpResult.resultResponse is QueryBotResponse
    ) {


        (httpResult.resultResponse as QueryBotResponse).result
    } else throw NetworkHttpResultErrorHandler.toException(httpResult)


}
