/*
 * The media results of a chat's content search: a date line per month and a grid of that month's
 * pictures and videos. In select mode taps pick media (selectMap, by message id) instead of
 * opening the viewer.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.chat.component.SearchMediasItemView
import com.selnotro.atwork.modules.chat.component.SearchResultDateItemView
import com.selnotro.atwork.modules.chat.data.SearchMediasTimeLineList
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter

class SearchChatMediasAdapter(list: SearchMediasTimeLineList<SearchMessageItemData>) : BaseQuickAdapter<SearchMessageItemData, MediaItemHolder>(list) {

    val selectMap: MutableMap<String, MediaItem> = mutableMapOf()

    var selectMode = false

    override fun getDefItemViewType(position: Int): Int = if (getItem(position)!!.mIsTimeLine) 0 else 1

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MediaItemHolder =
        MediaItemHolder(if (1 == viewType) SearchMediasItemView(mContext) as LinearLayout else SearchResultDateItemView(mContext) as LinearLayout)

    override fun convert(helper: MediaItemHolder, item: SearchMessageItemData) {
        (helper.item as? SearchMediasItemView)?.setMediaItems(SearchMediasItemView.MediaItemParams(item.mMediaItems, selectMap, selectMode))
            ?: (helper.item as SearchResultDateItemView).setTitle(item.mName)
    }
}
