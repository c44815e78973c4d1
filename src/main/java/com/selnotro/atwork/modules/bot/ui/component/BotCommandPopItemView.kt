/*
 * Fills one row of a bot command popup with the command's localized name and its localized
 * description, using views inflated through view binding when the row is built.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemBotCommandPopBinding
import com.selnotro.atwork.infrastructure.model.bot.BotCommand

class BotCommandPopItemView(context: Context) : RelativeLayout(context) {

    private val binding = inflate(ItemBotCommandPopBinding::inflate)

    /**
     * A null command leaves both text views as they were.
     */
    fun setData(item: BotCommand?) {
        item?.let {
            val tvBotName = binding.tvBotName
            // drop the leading command prefix character
            tvBotName.text = it.getNameI18n(context).substring(1)
            val tvBotDesc = binding.tvBotDesc
            // For example, a description "Show help" is shown as "(Show help)".
            tvBotDesc.text = "(${it.getDescI18n(context)})"
        }
    }
}
