/*
 * Lists message search results in which date header rows and matching message rows share one list,
 * and mIsTimeLine chooses the row kind for each item. Timeline items get view type 0 and a
 * SearchResultDateItemView that shows mName. All other items get type 1 and a
 * SearchMessageContentItemView that is given the current keywords.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.chat.component.SearchMessageContentItemView
import com.selnotro.atwork.modules.chat.component.SearchResultDateItemView
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.atwork.modules.chat.data.SearchMessageTimeLineList

class SearchMessageContentAdapter(list: SearchMessageTimeLineList<SearchMessageItemData>) : BaseQuickAdapter<SearchMessageItemData, MessageItemHolder>(list) {

    private var keywords = ""

    /**
     * A row that is not a content view is treated as a date view.
     */
    override fun convert(helper: MessageItemHolder?, item: SearchMessageItemData) {
        (helper?.item as? SearchMessageContentItemView)?.setSearchItem(item, keywords)
            ?: (helper?.item as SearchResultDateItemView).setTitle(item.mName)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MessageItemHolder {
        return MessageItemHolder(
            if (viewType == 1) SearchMessageContentItemView(mContext) as LinearLayout else SearchResultDateItemView(mContext) as LinearLayout
        )
    }

    override fun getDefItemViewType(position: Int): Int {
        val messageItemData = getItem(position)!!
        return if (messageItemData.mIsTimeLine) 0 else 1
    }

    /**
     * Keywords are read only in convert, so a change shows only after rows are bound again.
     */
    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }
}
