/*
 * Renders one chat-detail feature as a row in an entry list. Each constructor inflates the view
 * binding into this LinearLayout and then runs findViews. refreshItem fills the name, description,
 * icon and route badge from a ChatDetailFeature. Nothing is shown until refreshItem is called, so
 * callers must call it after construction and again on every rebind.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewDiscussionFeatureEntryInEntryListBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.extension.getColorCompat
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.infrastructure.utils.extension.hasText
import com.selnotro.atwork.modules.chat.refreshChatDetailFeatureIcon
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class DiscussionFeatureInEntryListItemView : LinearLayout {

    /**
     * Set once in either constructor, before findViews runs, so the later calls always see it
     * initialised.
     */
    val binding: ItemViewDiscussionFeatureEntryInEntryListBinding

    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionFeatureEntryInEntryListBinding::inflate)
        findViews()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionFeatureEntryInEntryListBinding::inflate)
        findViews()
    }

    private fun findViews() {

    }

    fun refreshItem(chatDetailFeature: ChatDetailFeature) {
        DiscussionUIHelper.refreshFeatureI18N(context, binding.tvName, chatDetailFeature)

        binding.tvDesc.apply {
            this.text = chatDetailFeature.definitions?.desc
            // The description is collapsed with GONE when definitions is null or desc is empty, so
            // the row has no blank gap. Visibility is set on every call, so a reused view that
            // goes from a feature with text to one without is hidden again.
            this.visibility = if (this.hasText()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        binding.ivIcon.refreshChatDetailFeatureIcon(chatDetailFeature)

        (binding.tvRoute.background as? GradientDrawable)?.apply {
            // mutate() comes before the shape changes so that the radius and stroke apply to this
            // view's own drawable state and not to state shared with other views using the same
            // background resource.
            this.mutate()
            // With a 180dp radius, any badge shorter than 360dp gets fully rounded ends.
            this.cornerRadius = getDp2px(180F).toFloat()
            // The stroke is 0.8dp converted to pixels, and its colour is resolved against the
            // application context.
            this.setStroke(getDp2px(0.8F), getAppContext().getColorCompat(R.color.skin_primary))
        }
    }
}
