/*
 * Fills a row for an added bot: the remove control shows only for an owner or admin, and the name
 * and icon go through BotUI. The description is hidden first, then shown with the bot's own
 * description for webhook bots. For other bots it is handed to BotHelper with the bot's org code.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemBotListAddedBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.BotHelper
import com.selnotro.atwork.modules.bot.ui.displayBotInfo

class BotListAddedItemView @JvmOverloads constructor(context: Context) : RelativeLayout(context) {

    private val binding = inflate(ItemBotListAddedBinding::inflate)

    fun setContent(bot: Bot, isOwnerOrAdmin: Boolean) {

        binding.llRemoveBot.visibility = if (isOwnerOrAdmin) View.VISIBLE else View.GONE


        bot.displayBotInfo(binding.tvTitle, binding.ivBot)

        binding.tvDesc.visibility = GONE
        if (bot.isWebhookBot()) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = bot.botInfo.desc
        } else {
            BotHelper.syncOrgNameMapOrGetOrgName(binding.tvDesc, bot.orgCode)
        }
    }
}
