/*
 * Fills one row for a bot not yet added: an add icon shown only to owners or admins, the bot's
 * name and image via BotUI, and a description chosen by bot kind.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemBotListNotAddedBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.BotHelper
import com.selnotro.atwork.modules.bot.ui.displayBotInfo

class BotListNotAddedItemView(context: Context) : RelativeLayout(context) {
    private val binding = inflate(ItemBotListNotAddedBinding::inflate)

    fun setContent(bot: Bot, isOwnerOrAdmin: Boolean) {
        binding.ivAddBot.visibility = if(isOwnerOrAdmin) VISIBLE else GONE

        bot.displayBotInfo(binding.tvTitle, binding.ivBot)
        // Webhook bots carry their own description; other bots have BotHelper fill the same view
        // from their org code.
        if (bot.isWebhookBot()) {
            binding.tvDesc.text = bot.botInfo.desc
        } else {
            BotHelper.syncOrgNameMapOrGetOrgName(binding.tvDesc, bot.orgCode)
        }
    }
}
