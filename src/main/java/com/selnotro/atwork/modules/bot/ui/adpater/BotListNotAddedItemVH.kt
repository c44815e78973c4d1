/*
 * Holds a row for a bot that is not yet added, exposing its view cast to BotListNotAddedItemView
 * for binding.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotListNotAddedItemView

class BotListNotAddedItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botListNotAddedItemView = itemView as BotListNotAddedItemView

}
