/*
 * Shows one bot avatar inside a RelativeLayout whose child layout is inflated through view binding
 * when the view is built. setBotImg passes the bot and the bound image view to BotUI.setBotAvatar.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemViewBotColumnImgBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.setBotAvatar

class BotColumnImgItemView(context: Context) : RelativeLayout(context) {

    private val binding = inflate(ItemViewBotColumnImgBinding::inflate)

    /**
     * A null bot does nothing, so any avatar shown before stays in place.
     */
    fun setBotImg(item: Bot?) {
        item?.let {
            val ivBot = binding.ivBot
            ivBot.setBotAvatar(it)
        }
    }
}
