/*
 * Shows one chat-detail feature as an item in a manager list. The constructors inflate the binding
 * into this FrameLayout and then call findViews, which stretches the root to the screen width.
 * After that, refreshItem fills only the name and icon, so these are the only parts that change
 * between binds.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnotro.atwork.databinding.ItemViewDiscussionFeatureEntryInManagerBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.chat.refreshChatDetailFeatureIcon
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class DiscussionFeatureInManagerItemView : FrameLayout {

    val binding: ItemViewDiscussionFeatureEntryInManagerBinding

    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionFeatureEntryInManagerBinding::inflate)
        findViews()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionFeatureEntryInManagerBinding::inflate)
        findViews()
    }

    private fun findViews() {
        // The root is set to the screen width in pixels only once, at construction, so a later
        // change in screen width is not followed.
        ViewUtil.setWidth(binding.clRoot, ScreenUtils.getScreenWidth(context))
    }

    /**
     * Both views are overwritten on each call, so a reused item needs no reset first.
     */
    fun refreshItem(chatDetailFeature: ChatDetailFeature) {
        DiscussionUIHelper.refreshFeatureI18N(context, binding.tvName, chatDetailFeature)
        binding.ivIcon.refreshChatDetailFeatureIcon(chatDetailFeature)
    }
}
