/*
 * Renders one friend application row: setItemData fills in name, intro and avatar from the
 * applicant, then styles the status text as either an agree button or a finished label.
 */
package com.selnotro.atwork.modules.friend.component

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.responseJson.QueryFriendApplicationsApplying
import com.selnotro.atwork.databinding.ItemFriendsApprovalBinding
import com.selnotro.atwork.modules.friend.inter.OnApprovalFriendListener
import com.selnotro.atwork.utils.ImageCacheHelper

class FriendsApprovalItemView(context: Context) : RelativeLayout(context) {
    /**
     * Inflated once when the view is built, then reused on every setItemData call.
     */
    val binding = this.inflate(ItemFriendsApprovalBinding::inflate)

    fun setItemData(data: QueryFriendApplicationsApplying, listener: OnApprovalFriendListener) {
        binding.tvUserName.text = data.addresser.name
        binding.tvIntro.text = data.intro
        // Loads the avatar by media id with the same display options as the user's own account
        // avatar.
        ImageCacheHelper.displayImageByMediaId(data.addresser.avatar, binding.ivUserAvatar, ImageCacheHelper.getMyAccountAvatarOptions())
        val btnText: TextView = binding.tvStatus
        // The match ignores case, so "APPLYING" counts as pending; any other status, including
        // null or "approved", takes the finished branch.
        if (STATUS_APPLYING.equals(data.status, true)) {
            btnText.text = btnText.context.getString(R.string.right_btn_content)
            btnText.setTextColor(ContextCompat.getColor(btnText.context, R.color.white))
            btnText.setBackgroundColor(ContextCompat.getColor(btnText.context, R.color.skin_secondary))
            btnText.setOnClickListener {
                // Only the addresser is handed to the listener; this view does not restyle itself
                // after the click.
                listener.onAgree(data.addresser)
            }
        } else {
            btnText.text = btnText.context.getString(R.string.agreed)
            btnText.setTextColor(ContextCompat.getColor(btnText.context, R.color.skin_secondary_text))
            btnText.setOnClickListener(null)
            btnText.setBackgroundColor(ContextCompat.getColor(btnText.context, R.color.white))
        }
    }
}
