/*
 * Shows a list of Bot items as image cells, one BotColumnImgItemView per row, each filled from its
 * Bot through setBotImg.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.ui.component.BotColumnImgItemView

/**
 * No layout id is given (-1), so every row view is built in code by onCreateDefViewHolder.
 */
class BotColumnRvAdapter(dataList: MutableList<Bot>) : BaseQuickAdapter<Bot, BotColumnItemVH>(-1, dataList){

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BotColumnItemVH {
        return BotColumnItemVH(BotColumnImgItemView(context))
    }

    override fun convert(helper: BotColumnItemVH, item: Bot) {
        helper.botColumnItemView.setBotImg(item)
    }
}
