/*
 * Shows one chat-detail feature in a pick-one list and marks whether it is the chosen entry. The
 * constructors inflate the binding into this RelativeLayout. refreshItem then fills the name and
 * icon and toggles the check mark by comparing this item with the current selection.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.selnotro.atwork.databinding.ItemViewDiscussionFeatureEntryInSelectAppBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.chat.refreshChatDetailFeatureIcon
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class DiscussionFeatureInSelectAppItemView : RelativeLayout {

    val binding: ItemViewDiscussionFeatureEntryInSelectAppBinding

    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionFeatureEntryInSelectAppBinding::inflate)
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionFeatureEntryInSelectAppBinding::inflate)
        findViews()
    }

    private fun findViews() {

    }

    /**
     * selectFeature is null when nothing is chosen, and then no row shows the mark.
     */
    fun refreshItem(chatDetailFeature: ChatDetailFeature, selectFeature: ChatDetailFeature?) {
        DiscussionUIHelper.refreshFeatureI18N(context, binding.tvName, chatDetailFeature)

        binding.ivIcon.refreshChatDetailFeatureIcon(chatDetailFeature)

        // The comparison uses ==, so a match follows ChatDetailFeature's equals. For example, with
        // feature A selected, only A's row is VISIBLE and every other row is GONE, which also
        // clears a mark left on a reused view.
        binding.ivSelect.visibility = if (chatDetailFeature == selectFeature) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
