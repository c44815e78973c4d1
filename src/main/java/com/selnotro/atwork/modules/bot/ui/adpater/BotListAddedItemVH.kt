/*
 * Holds a row for a bot that is already added, exposing its view cast to BotListAddedItemView.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotListAddedItemView

class BotListAddedItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botListAddedItemView = itemView as BotListAddedItemView

}
