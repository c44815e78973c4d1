/*
 * Binds one member row to a ShowListItem, showing its avatar, looked up by id and domain, and its
 * title, and sends taps on the remove control to the given listener.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemCareDiscussionMemberBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.chat.inter.OnCareMemberRemoveListener
import com.selnotro.atwork.utils.AvatarHelper

class CareDiscussionMemberItemView @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    private val binding = inflate(ItemCareDiscussionMemberBinding::inflate)

    fun setData(item: ShowListItem, listener: OnCareMemberRemoveListener) {
        AvatarHelper.setUserAvatarById(binding.ivAvatar, item.id, item.domainId, false, true)
        binding.tvName.text = item.title

        // Each setData call replaces the click handler, so a reused row reports the item it was
        // last bound to.
        binding.tvRemove.setOnClickListener {
            listener.onRemove(item)
        }
    }
}
