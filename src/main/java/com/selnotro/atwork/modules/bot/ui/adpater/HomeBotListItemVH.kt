/*
 * Holds one home bot list row, exposing its view already cast to HomeBotListItemView for the
 * adapter to bind.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.HomeBotListItemView

class HomeBotListItemVH(itemView: View) : BaseViewHolder(itemView) {

    val homeListItemView = itemView as HomeBotListItemView

}
