/*
 * Holds a section title row of the bot list, exposing its view cast to BotListTitleItemView for
 * binding.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotListTitleItemView

class BotListTitleItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botListTitleItemView = itemView as BotListTitleItemView

}
