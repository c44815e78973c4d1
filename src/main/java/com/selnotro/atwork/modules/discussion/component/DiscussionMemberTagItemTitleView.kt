/*
 * Shows the title row for a tag group inside a discussion member list. The constructors inflate
 * the binding into this FrameLayout and stretch the root to the screen width. refreshView then
 * writes the group's title and sum label.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnotro.atwork.databinding.ItemViewDiscussionMemberTagTitleBinding
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagItemInfo
import com.selnotro.atwork.modules.discussion.model.IDiscussionMemberItemDisplay
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class DiscussionMemberTagItemTitleView : FrameLayout {

    val binding: ItemViewDiscussionMemberTagTitleBinding

    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionMemberTagTitleBinding::inflate)
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionMemberTagTitleBinding::inflate)
        findViews()
    }

    private fun findViews() {
        // The root is fixed to the screen width in pixels once, at construction.
        ViewUtil.setWidth(binding.clRoot, ScreenUtils.getScreenWidth(context))
    }

    /**
     * Accepts the shared list item interface, but only a DiscussionMemberTagItemInfo is drawn. Any
     * other type makes the safe cast yield null, and the method returns without touching the
     * views, so they keep whatever text they already held.
     */
    fun refreshView(itemDisplay: IDiscussionMemberItemDisplay){
        val item = itemDisplay as? DiscussionMemberTagItemInfo
        if (item != null) {
            binding.tvName.text = item.title
            binding.tvSum.text = item.sumLabel
        }
    }

}
