/*
 * Draws one cell of a discussion member grid, either for a real contact or for a local icon-only
 * cell. refreshView fills the avatar and name from a ShowListItem and shows the remove badge when
 * asked. refreshLocal instead sets a fixed icon and hides both the name and the badge. Because
 * either method may run on the same reused view, each one resets the visibilities the other
 * changes. getRemoveView hands the badge view to callers.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewDiscussionMemberBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.contact.util.ContactInfoViewUtil
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.displayImage
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class DiscussionMemberContactItemView : FrameLayout {

    val binding: ItemViewDiscussionMemberBinding

    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionMemberBinding::inflate)
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionMemberBinding::inflate)
        findViews()
    }

    private fun findViews() {

    }

    fun refreshView(contact: ShowListItem, remove: Boolean){
        if (remove) {
            // Both branches set the badge, so a reused cell never keeps the previous state.
            binding.ivRemoveMember.visibility = View.VISIBLE
        } else {
            binding.ivRemoveMember.visibility = View.GONE
        }

        ContactInfoViewUtil.handleSetDisplayShowItemContactInfo(binding.ivAvatar, binding.tvName, contact, true, true)
        // The name is made visible again here because refreshLocal leaves it INVISIBLE.
        binding.tvName.visibility = View.VISIBLE
    }

    /**
     * iconfontPaddingPx defaults to 16dp in pixels and may also be passed as null.
     */
    fun refreshLocal(iconId: Int, iconfontRes: Int, iconfontPaddingPx: Int? = getDp2px(16f)) {
        binding.ivAvatar.setImageResource(iconId)
        binding.ivAvatar.displayImage(DisplayInfo(iconfontRes = iconfontRes, iconRes = iconId).apply {
                this.iconfontPaddingPx = iconfontPaddingPx
                iconfontCornerRadius = DensityUtil.getDimenPx(R.dimen.common_radius)
                iconfontBgColorRes = R.color.skin_main_background
        })

        // INVISIBLE, unlike GONE, keeps the name's space in the layout, so local cells keep the
        // same height as contact cells.
        binding.tvName.visibility = View.INVISIBLE
        binding.ivRemoveMember.visibility = View.GONE
    }

    fun getRemoveView(): ImageView = binding.ivRemoveMember

}
