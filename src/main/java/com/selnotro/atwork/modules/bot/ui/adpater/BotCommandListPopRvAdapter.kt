/*
 * Lists BotCommand items in a popup, where each row is a BotCommandPopItemView built in code and
 * filled through setData with its command.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.bot.BotCommand
import com.selnotro.atwork.modules.bot.ui.component.BotCommandPopItemView

class BotCommandListPopRvAdapter(dataList: MutableList<BotCommand>) : BaseQuickAdapter<BotCommand, BotCommandListPopItemVH>(-1, dataList){

    /**
     * There is only one view type, so the parent is unused and each holder wraps a new view made
     * from the adapter context.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BotCommandListPopItemVH {
        return BotCommandListPopItemVH(BotCommandPopItemView(context))
    }

    override fun convert(helper: BotCommandListPopItemVH, item: BotCommand) {
        helper.botCommandListPopItemView.setData(item)
    }
}
