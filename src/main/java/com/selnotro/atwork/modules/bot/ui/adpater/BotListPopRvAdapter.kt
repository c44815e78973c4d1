/*
 * Lists Bot items in a popup, where each row is a BotListPopItemView built in code and filled from
 * its Bot through setData.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.component.BotListPopItemView

/**
 * No layout id is given (-1), so onCreateDefViewHolder supplies each row view instead of inflating
 * one.
 */
class BotListPopRvAdapter(dataList: MutableList<Bot>) : BaseQuickAdapter<Bot, BotListPopItemVH>(-1, dataList){

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BotListPopItemVH {
        return BotListPopItemVH(BotListPopItemView(context))
    }

    override fun convert(helper: BotListPopItemVH, item: Bot) {
        helper.botListPopItemView.setData(item)
    }
}
