/*
 * Holds one bot column row, exposing its view already cast to BotColumnImgItemView for the adapter
 * to bind.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.bot.ui.component.BotColumnImgItemView

class BotColumnItemVH(itemView: View) : BaseViewHolder(itemView) {

    val botColumnItemView = itemView as BotColumnImgItemView

}
