/*
 * Shows user search results as friend-list rows: each holder wraps a new FriendListItemVIew, and
 * convert refreshes it with that row's user.
 */
package com.selnotro.atwork.modules.friend.adapter

import android.content.Context
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.friend.component.FriendListItemVIew

import java.util.ArrayList

class SearchFriendsAdapter(val context: Context, searchList: ArrayList<User>) : BaseQuickAdapter<User, SearchFriendsVH>(searchList) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): SearchFriendsVH {
        return SearchFriendsVH(FriendListItemVIew(context))
    }

    override fun convert(helper: SearchFriendsVH?, item: User?) {
        // Every bind passes an empty list and true, and a null user is passed on as is.
        helper?.approvalItemView?.refreshView(item, arrayListOf(), true)
    }

}
