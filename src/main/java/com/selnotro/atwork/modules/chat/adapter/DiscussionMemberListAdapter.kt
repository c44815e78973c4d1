/*
 * Binds a discussion's members to a list of DiscussionMemberItemView rows, each built with the
 * same context and discussion. The adapter's mutable state (deleteMode, selectedList and key) is
 * read only when a row is bound, so callers change it and then refresh the list to update rows.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.chat.component.DiscussionMemberItemView

class DiscussionMemberListAdapter(private val ctx: Context, private val discussion: Discussion, private val memberList: List<ShowListItem>) :
    BaseQuickAdapter<ShowListItem, DiscussionMemberItemVH>(memberList) {

    /**
     * 是否处于删除模式
     */
    var deleteMode = false

    val selectedList = ArrayList<ShowListItem>()

    var key = ""


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DiscussionMemberItemVH {
        return DiscussionMemberItemVH(DiscussionMemberItemView(ctx, discussion))
    }

    override fun convert(helper: DiscussionMemberItemVH?, item: ShowListItem?) {
        // A member is shown as selected when selectedList contains an item equal to it.
        helper?.item?.showItemData(item, selectedList.contains(item), deleteMode, key)
    }
}
