/*
 * Shows Bing search results, each row being a BingSearchItemView built in code and given the item
 * plus the current keyword.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.bing.component.BingSearchItemView
import com.w6s.module.bing.model.Bing

class BingSearchAdapterV2(val context: Context, searchList: ArrayList<Bing>): BaseQuickAdapter<Bing, SearchBingVH>(searchList) {

    /**
     * Only read during binding, so a new keyword reaches rows already shown only when they are
     * bound again.
     */
    var kw = ""

    fun setSearchKw(keyword: String) {
        kw = keyword
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): SearchBingVH {
        return SearchBingVH(BingSearchItemView(context))
    }

    override fun convert(helper: SearchBingVH?, item: Bing?) {
        helper?.searchItem?.setSearchData(item, kw)
    }
}
