/*
 * Holder that exposes a search row's root view as FriendListItemVIew; the cast throws otherwise.
 */
package com.selnotro.atwork.modules.friend.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.friend.component.FriendListItemVIew

class SearchFriendsVH(itemView: View) : BaseViewHolder(itemView) {
    var approvalItemView = itemView as FriendListItemVIew
}
