/*
 * Binds a bot into a selectable list row, showing a selected or unselected icon from the bot's
 * select flag beside its name and image.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemBotListSelectBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.displayBotInfo

class BotListSelectItemView(context: Context) : RelativeLayout(context) {
    private val binding = inflate(ItemBotListSelectBinding::inflate)

    fun setData(item: Bot?) {
        // A null item changes nothing, so the row keeps whatever it showed before.
        item?.apply {
            if (select) {
                binding.ivBotSelect.setImageResource(R.mipmap.w6s_skin_img_icon_selected)
            } else {
                binding.ivBotSelect.setImageResource(R.mipmap.w6s_skin_img_icon_unselected)
            }
            this.displayBotInfo(binding.tvBotName, binding.ivBot)
        }
    }
}
