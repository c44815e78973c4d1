/*
 * Lists App items, not Bot items, on the home bot list, where each row is a HomeBotListItemView
 * built in code and filled through setData.
 */
package com.selnotro.atwork.modules.bot.ui.adpater

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.bot.ui.component.HomeBotListItemView

/**
 * No layout id is given (-1), so onCreateDefViewHolder creates each row view in code.
 */
class HomeListBotRvAdapter(dataList: MutableList<App>? ) : BaseQuickAdapter<App, HomeBotListItemVH>(-1, dataList){

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): HomeBotListItemVH {
        return HomeBotListItemVH(HomeBotListItemView(context))
    }

    override fun convert(helper: HomeBotListItemVH, item: App) {
        helper.homeListItemView.setData(item)
    }
}
