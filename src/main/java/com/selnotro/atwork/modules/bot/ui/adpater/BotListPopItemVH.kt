/*
 * Holds one bot popup row, exposing its view already cast to BotListPopItemView for the adapter to
 * bind.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotListPopItemView

class BotListPopItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botListPopItemView = itemView as BotListPopItemView

}
