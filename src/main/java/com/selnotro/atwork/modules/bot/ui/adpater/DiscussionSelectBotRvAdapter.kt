/*
 * Shows the bots offered for selection in a discussion, where each row is a BotListSelectItemView
 * built in code and filled from its Bot through setData.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.component.BotListSelectItemView

class DiscussionSelectBotRvAdapter(dataList: ArrayList<Bot>?) : BaseQuickAdapter<Bot, BotListSelectItemVH>(-1, dataList){

    /**
     * There is a single view type, so every holder wraps a new BotListSelectItemView made from the
     * adapter context.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BotListSelectItemVH {
        return BotListSelectItemVH(BotListSelectItemView(context))
    }

    override fun convert(helper: BotListSelectItemVH, item: Bot) {
        helper.botListSelectItemView.setData(item)
    }
}
