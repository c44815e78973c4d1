/*
 * Feeds a RecyclerView of pending discussion join requests. Each view holder wraps one
 * DiscussionJoinApprovalItemView, which is built with the shared listener, and convert rebinds
 * that view to the row's DiscussionJoinApplying. Approve and ignore taps go straight from the row
 * view to OnDiscussionJoinApplyListener, so the adapter never handles them itself.
 */
package com.velbevan.workplus.module.discussion.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.module.discussion.component.DiscussionJoinApprovalItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinApplying

class DiscussionJoinApproveAdapter(val context: Context, datas: MutableList<DiscussionJoinApplying>, val listener: OnDiscussionJoinApplyListener): BaseQuickAdapter<DiscussionJoinApplying, DiscussionJoinApproveAdapter.ApproveViewHolder>(datas) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ApproveViewHolder {
        return ApproveViewHolder(DiscussionJoinApprovalItemView(context, listener))
    }

    override fun convert(helper: ApproveViewHolder?, item: DiscussionJoinApplying?) {
        helper?.approval?.bind(item)
    }

    class ApproveViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The cast holds because onCreateDefViewHolder only ever creates holders around a
         * DiscussionJoinApprovalItemView.
         */
        val approval: DiscussionJoinApprovalItemView = itemView as DiscussionJoinApprovalItemView
    }

    interface OnDiscussionJoinApplyListener {
        fun onConfirm(inviteId : String ,  joinId: String)
        fun onReject(inviteId : String ,  joinId: String)
    }
}
