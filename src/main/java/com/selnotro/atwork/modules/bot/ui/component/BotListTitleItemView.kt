/*
 * Shows a section title row in the bot list, using the title text carried by a Bot item.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemBotListTitleBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot

class BotListTitleItemView(context: Context) : RelativeLayout(context) {
    private val binding = inflate(ItemBotListTitleBinding::inflate)

    fun setContent(item: Bot?) {
        // A null item returns early and leaves the previous title in place.
        item ?: return
        binding.tvTitle.text = item.titleContent
    }
}
