/*
 * Row holder that exposes the root view as a FriendsApprovalItemView.
 */
package com.selnotro.atwork.modules.friend.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.friend.component.FriendsApprovalItemView

class FriendsApprovalViewHolder(itemView: View): BaseViewHolder(itemView) {
    /**
     * The cast throws for any other view.
     */
    var approvalItemView = itemView as FriendsApprovalItemView
}
