/*
 * Shows incoming friend applications in a list: each row is a FriendsApprovalItemView wrapped in a
 * FriendsApprovalViewHolder, and convert binds one application to it along with the listener
 * shared by all rows.
 */
package com.selnotro.atwork.modules.friend.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsApplying
import com.selnotro.atwork.modules.friend.component.FriendsApprovalItemView
import com.selnotro.atwork.modules.friend.inter.OnApprovalFriendListener

import java.util.ArrayList

class FriendsApprovalAdapter(val context: Context, var approvalList: ArrayList<QueryFriendApplicationsApplying>, val listener: OnApprovalFriendListener): BaseQuickAdapter<QueryFriendApplicationsApplying, FriendsApprovalViewHolder>(approvalList) {
    /**
     * Each holder gets a newly built item view from the adapter's context; parent and viewType are
     * not used.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): FriendsApprovalViewHolder {
        val itemView = FriendsApprovalItemView(context)
        return FriendsApprovalViewHolder(itemView)
    }

    override fun convert(helper: FriendsApprovalViewHolder?, item: QueryFriendApplicationsApplying?) {
        // A null item is skipped, so that row is not rebound.
        if (item != null) {
            helper?.approvalItemView?.setItemData(item, listener)
        }
    }
}
