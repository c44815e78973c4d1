/*
 * Holds one bot selection row, exposing its view already cast to BotListSelectItemView for the
 * adapter to bind.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotListSelectItemView

class BotListSelectItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botListSelectItemView = itemView as BotListSelectItemView

}
