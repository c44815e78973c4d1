/*
 * One person in a friend list or friend search: avatar, name and mobile; with selectedIds given
 * and select mode on, a check mark shows whether the person is picked.
 */
package com.selnotro.atwork.modules.friend.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ListItemFriendBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.utils.AvatarHelper

class FriendListItemVIew(context: Context) : RelativeLayout(context) {

    private val binding: ListItemFriendBinding = inflate(ListItemFriendBinding::inflate)

    /** hideSelect: no check mark (a plain list); otherwise it shows whether the user's id is in selectedIds. */
    fun refreshView(user: User?, selectedIds: List<String>, hideSelect: Boolean) {
        AvatarHelper.setUserAvatarByAvaId(user?.mAvatar, binding.ivAvatar, true, true)
        binding.tvName.text = user?.mName
        binding.tvMobile.text = user?.mPhone
        binding.tvMobile.visibility = if (user?.mPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (hideSelect || null == user) {
            binding.ivSelect.visibility = View.GONE
        } else {
            binding.ivSelect.visibility = View.VISIBLE
            binding.ivSelect.setImageResource(if (user.mUserId in selectedIds) R.mipmap.w6s_skin_img_icon_selected else R.mipmap.w6s_skin_img_icon_unselected)
        }
    }
}
