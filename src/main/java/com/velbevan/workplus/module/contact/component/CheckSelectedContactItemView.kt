/*
 * Shows one already-picked contact as a row with an avatar, a name and an optional remove control.
 * A single call to showContactData fills the whole row from a ShowListItem. It picks the avatar
 * source, lets the file-transfer case override both avatar and name, and wires removal back
 * through the listener.
 */
package com.velbevan.workplus.module.contact.component

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.contact.inter.OnSelectedContactRemoveListener
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentCheckSelectContactItemBinding
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class CheckSelectedContactItemView(context: Context): RelativeLayout(context) {
    val binding: ComponentCheckSelectContactItemBinding = inflate(ComponentCheckSelectContactItemBinding::inflate)


    fun showContactData(contact: ShowListItem, listener: OnSelectedContactRemoveListener?) {
        // Because && binds before ||, items that are neither User nor Employee always take the
        // avatar branch. Users and employees take it only when their status counts as initialized;
        // otherwise they get the not-initialized icon.
        if (contact !is User && contact !is Employee || User.isInitialized(contact.status)) {
            if (!StringUtils.isEmpty(contact.avatar)) {
                AvatarHelper.setUserAvatarByAvaId(contact.avatar, binding.ivContactAvatar, true, true)
            } else {
                AvatarHelper.setUserAvatarById(binding.ivContactAvatar, contact.id, contact.domainId, true, true)
            }

            // A session's avatar is set after the user-avatar lookup, so the session image is the
            // one that stays.
            if (contact is Session) {
                AvatarHelper.setSessionAvatarById(binding.ivContactAvatar, contact, true, true)
            }
        } else {
            val matrix = ColorMatrix()
            matrix.reset()
            val filter = ColorMatrixColorFilter(matrix)
            binding.ivContactAvatar.colorFilter = filter
            ImageCacheHelper.setImageResource(binding.ivContactAvatar, R.mipmap.w6s_skin_img_icon_user_not_initialized)
        }

        binding.tvContactName.text = contact.title

        // This runs after the avatar and title are set, so a file-transfer user always ends up
        // with the fixed icon and label.
        if (contact is User && contact.mFileTransfer) {
            ImageCacheHelper.setImageResource(binding.ivContactAvatar, R.mipmap.icon_file_transfer)
            binding.tvContactName?.setText(R.string.file_transfer)
        }

        binding.tvRemove.run {
            // Passing no listener hides the remove control, which makes the row read-only.
            visibility = if (listener == null) GONE else VISIBLE

            setOnClickListener {
                listener?.onRemove(contact)
            }
        }
    }
}
