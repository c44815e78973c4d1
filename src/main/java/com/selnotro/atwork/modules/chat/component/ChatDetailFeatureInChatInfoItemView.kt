/*
 * Renders one feature row in the chat info list. The name comes from the feature's localized text
 * and the icon from the shared icon helper, while the ID_MORE entry shows a fixed label instead.
 * Both constructors inflate the binding first and then apply the item background.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewDiscussionFeatureEntryInChatInfoBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.extension.getColorCompat
import com.selnotro.atwork.modules.chat.refreshChatDetailFeatureIcon
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper

class ChatDetailFeatureInChatInfoItemView: RelativeLayout {

    val binding: ItemViewDiscussionFeatureEntryInChatInfoBinding


    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionFeatureEntryInChatInfoBinding::inflate)
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionFeatureEntryInChatInfoBinding::inflate)
        findViews()
    }

    /**
     * Only sets the item background resource; the child views come from the binding.
     */
    private fun findViews() {
        setBackgroundResource(R.drawable.skin_selector_surface_background1_bg_item_common)
    }

    fun refreshItem(chatDetailFeature: ChatDetailFeature) {
        // For the more entry only the text and its color are set, so the icon view is left as it
        // was.
        if ("ID_MORE" == chatDetailFeature.id) {
            binding.tvName.setText(context.getString(R.string.show_more_discussion_apps))
            binding.tvName.setTextColor(getAppContext().getColorCompat(R.color.skin_primary_text))
            return
        }

        context.run {
            DiscussionUIHelper.refreshFeatureI18N(this, binding.tvName, chatDetailFeature)
        }

        // The text color is set on every bind, on this path and on the more path alike.
        binding.tvName.setTextColor(getAppContext().getColorCompat(R.color.skin_primary_text))
        refreshChatDetailFeatureIcon(binding.ivIcon, chatDetailFeature)
    }


}
