/*
 * One contact or chat in a list: avatar, name and a line of information, with a check mark in
 * multi-select mode.
 */
package com.selnotro.atwork.modules.contact.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentContactListItemBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.contact.util.ContactInfoViewUtil

class ContactListItemView(context: Context) : RelativeLayout(context) {

    private val binding: ComponentContactListItemBinding = inflate(ComponentContactListItemBinding::inflate)

    val avatarView: ImageView get() = binding.contactListItemAvatar

    val titleView: TextView get() = binding.contactListItemTitle

    val infoView: TextView? get() = binding.contactListItemInfo

    private var selectedMode = false

    var isSelect = false
        private set

    fun setSelectedMode(selectedMode: Boolean) {
        this.selectedMode = selectedMode
        binding.chatListSelect.visibility = if (selectedMode) View.VISIBLE else View.GONE
    }

    fun refreshSessionView(item: ShowListItem) {
        ContactInfoViewUtil.handleSetDisplayShowItemContactInfo(avatarView, titleView, item, true, true)
        val info = item.info
        binding.contactListItemInfo.text = info
        binding.contactListItemInfo.visibility = if (info.isNullOrEmpty()) View.GONE else View.VISIBLE
        isSelect = item.isSelect
        binding.chatListSelect.setImageResource(if (isSelect) R.mipmap.w6s_skin_img_icon_selected else R.mipmap.w6s_skin_img_icon_unselected)
        binding.chatListSelect.visibility = if (selectedMode) View.VISIBLE else View.GONE
    }
}
