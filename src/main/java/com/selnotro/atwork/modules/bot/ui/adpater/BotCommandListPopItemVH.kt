/*
 * Holds one bot command popup row, exposing its view already cast to BotCommandPopItemView for
 * binding.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotCommandPopItemView

class BotCommandListPopItemVH(itemView: View): BaseViewHolder(itemView) {
    val botCommandListPopItemView = itemView as BotCommandPopItemView
}
