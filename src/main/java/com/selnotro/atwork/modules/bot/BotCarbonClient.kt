/*
 * The carbon-client entry a message carries when the user picks a bot command: the bot as the
 * client, the command as the action and the user as the one who acted.
 */
package com.selnotro.atwork.modules.bot

import android.content.Context
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.infrastructure.newmessage.model.CarbonClient
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo

object BotCarbonClient {

    const val CLIENT_TYPE_BOT = "bot"

    suspend fun generateCarbonClientCommand(context: Context, bot: Bot, botCommand: BotCommand): CarbonClient =
        CarbonClient(
            clientDomain = botCommand.domainId,
            clientId = bot.id,
            clientName = bot.getOptimumName(context),
            clientType = CLIENT_TYPE_BOT,
            action = botCommand.command,
            actionBy = LoginUserInfo.getInstance().getLoginUserId(context)
        )
}
