/*
 * Binds a bot into a popup list row, with its name and image from the bot and its org text from
 * the org code.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemBotListPopBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.BotHelper
import com.selnotro.atwork.modules.bot.ui.displayBotInfo

class BotListPopItemView(context: Context) : RelativeLayout(context) {
    private val binding = inflate(ItemBotListPopBinding::inflate)

    fun setData(item: Bot?) {
        item?.let {
            it.displayBotInfo(binding.tvBotName, binding.ivBot)
        }

        // This runs even when item is null, so the org text view is always passed to BotHelper,
        // with a null org code when there is no bot.
        BotHelper.syncOrgNameMapOrGetOrgName(binding.tvOrgName, item?.orgCode)
    }
}
