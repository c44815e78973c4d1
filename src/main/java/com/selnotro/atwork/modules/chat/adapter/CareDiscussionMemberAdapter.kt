/*
 * Lists ShowListItem members, one CareDiscussionMemberItemView per row. Rows are created in code,
 * so the layout id passed up is -1. The one OnCareMemberRemoveListener given at construction goes
 * to every row on each bind, so removal is handled by the caller rather than the adapter.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.chat.component.CareDiscussionMemberItemView
import com.selnotro.atwork.modules.chat.inter.OnCareMemberRemoveListener

class CareDiscussionMemberAdapter(private val context: Context, datas: List<ShowListItem>, val listener: OnCareMemberRemoveListener): BaseQuickAdapter<ShowListItem, CareDiscussionMemberAdapter.MemberVH>(-1, datas) {
    override fun convert(helper: MemberVH?, item: ShowListItem) {
        helper?.careItemView?.setData(item, listener)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): MemberVH {
        return MemberVH(CareDiscussionMemberItemView(context))
    }


    /**
     * The cast needs the view to be a CareDiscussionMemberItemView, as onCreateDefViewHolder
     * always supplies.
     */
    class MemberVH(view: View): BaseViewHolder(view) {
        val careItemView = view as CareDiscussionMemberItemView
    }
}
