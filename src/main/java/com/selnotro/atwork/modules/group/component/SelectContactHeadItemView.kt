/*
 * One picked contact in a picker's header strip: its avatar, with a remove mark that hands the
 * contact to the RemoveContactListener when one is set.
 */
package com.selnotro.atwork.modules.group.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentSelectUserHeadItemBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.utils.AvatarHelper

/**
 * Built without a listener, the item shows only the avatar.
 */
class SelectContactHeadItemView @JvmOverloads constructor(
    context: Context,
    private val removeContactListener: RemoveContactListener? = null
) : RelativeLayout(context) {

    fun interface RemoveContactListener {
        fun removeContact(contact: ShowListItem)
    }

    private val binding: ComponentSelectUserHeadItemBinding = inflate(ComponentSelectUserHeadItemBinding::inflate)

    fun refreshView(contact: ShowListItem?) {
        // The avatar is set even when the contact is null.
        AvatarHelper.setUserAvatarByAvaId(contact?.avatar, binding.selectUserHeadIcon, true, true)
        // With no contact or no listener the remove mark is hidden, and the method returns before
        // any click is set.
        if (null == contact || null == removeContactListener) {
            binding.selectUserHeadRemove.visibility = View.GONE
            return
        }
        binding.selectUserHeadRemove.visibility = View.VISIBLE
        // The contact is captured at each refresh, so a reused view removes the contact it shows
        // now.
        binding.selectUserHeadRemove.setOnClickListener { removeContactListener.removeContact(contact) }
    }
}
