/*
 * Shows one list that mixes timeline headers and share entries. getDefItemViewType tags each item
 * 0 for timeline or 1 for share, onCreateDefViewHolder builds the matching custom view, and
 * convert fills that view.
 */
package com.selnotro.atwork.modules.dropbox.adapter

import android.view.View
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.dropbox.ShareItem
import com.selnotro.atwork.modules.dropbox.component.DropboxShareItem
import com.selnotro.atwork.modules.dropbox.component.DropboxTimelineItemView
import com.selnotro.atwork.modules.dropbox.route.ShareTimeLineList

class DropboxShareItemAdapter(list: ShareTimeLineList<ShareItem>) : BaseQuickAdapter<ShareItem, ShareItemHolder>(list as MutableList<ShareItem>) {

    /**
     * The row's view class decides the cast: a share row receives the whole item, while a timeline
     * row receives only its mName as the label.
     */
    override fun convert(helper: ShareItemHolder?, item: ShareItem) {
        if (helper?.item is DropboxShareItem) {
            (helper.item as DropboxShareItem).setShareItem(item)
        } else {
            (helper?.item as DropboxTimelineItemView).setTimeLine(item.mName)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ShareItemHolder {
        val itemView: View
        // Only type 1 builds a share view; any other type, including 0, builds a timeline view.
        if (viewType == 1) {
            itemView = DropboxShareItem(mContext)
        } else {
            itemView = DropboxTimelineItemView(mContext)
        }
        return ShareItemHolder(itemView)
    }

    override fun getDefItemViewType(position: Int): Int {
        // getItem must be non-null for every shown position, or the !! throws.
        return if (getItem(position)!!.mIsTimeLine) {
            0
        } else {
            1
        }
    }
}
