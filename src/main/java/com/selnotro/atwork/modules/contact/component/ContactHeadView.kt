/*
 * An entry row at the top of a contact list (an organisation, the group chats): icon, title and
 * an arrow.
 */
package com.selnotro.atwork.modules.contact.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentContactItemHeadBinding
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.displayImage

class ContactHeadView private constructor(context: Context) : RelativeLayout(context) {

    private val binding: ComponentContactItemHeadBinding = inflate(ComponentContactItemHeadBinding::inflate)

    val contactListHeadAvatar: ImageView get() = binding.contactListHeadAvatar

    val rlRoot: RelativeLayout get() = binding.rlRoot

    val unreadTip: View get() = binding.vUnreadTip

    companion object {
        /** iconfontRes, when not -1, is drawn instead of iconRes. */
        @JvmStatic
        fun getInstance(context: Context, @DrawableRes iconRes: Int, iconfontRes: Int, title: String?): ContactHeadView =
            ContactHeadView(context).apply {
                binding.contactListHeadAvatar.displayImage(DisplayInfo(iconfontRes = iconfontRes, iconRes = iconRes))
                binding.contactListHeadTitle.text = title
                binding.contactListSelect.visibility = View.GONE
                binding.btnStatus.visibility = View.GONE
                binding.vUnreadTip.visibility = View.GONE
            }
    }
}
