/*
 * Renders one discussion member row: avatar and name, a select check shown only in delete mode,
 * the search key highlighted in the name, and a flow of member tags. The view is tied to one
 * Discussion at construction and reused by calling showItemData per item. Tags come from that
 * discussion, looked up by the item's id.
 */
package com.selnotro.atwork.modules.chat.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewDiscussionMemberItemBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.modules.contact.util.ContactInfoViewUtil
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.selnotro.atwork.utils.TextViewHelper
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

@SuppressLint("ViewConstructor")
class DiscussionMemberItemView : LinearLayout {

    /**
     * Fixed for the view's lifetime; every tag lookup in showItemData uses it, so a row cannot be
     * moved to another discussion.
     */
    private val discussion: Discussion

    val binding = inflate(ViewDiscussionMemberItemBinding::inflate)

    constructor(context: Context, discussion: Discussion): super(context) {
        this.discussion = discussion
    }


    /**
     * Resets every subview and builds a new tag adapter on each call, so a reused row shows
     * nothing of its previous item.
     */
    fun showItemData(item: ShowListItem?, isSelected: Boolean, isDeleteMode: Boolean, key: String) {
        binding.ivSelectCheck.visibility = if (isDeleteMode) View.VISIBLE else View.GONE
        ContactInfoViewUtil.handleSetDisplayShowItemContactInfo(
            binding.ivMemberAvatar,
            binding.tvMemberName,
            item,
            true,
            true
        )

        // Runs after the contact info call has filled the name field, so the highlight is applied
        // to the displayed name.
        TextViewHelper.highlightKey(binding.tvMemberName, key, R.color.skin_secondary)

        binding.ivSelectCheck.setImageResource(if (isSelected) R.mipmap.w6s_skin_img_icon_selected else R.mipmap.w6s_skin_img_icon_unselected)

        // A null item gives an empty id; the tag flow is hidden when the result is null or empty.
        val tagsShouldDisplay = DiscussionUIHelper.tagsShouldDisplay(discussion, item?.id.orEmpty())
        binding.flUserTags.visibility = if (!tagsShouldDisplay.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A fresh adapter is set on every call, so tags never carry over from the previous item.
        binding.flUserTags.adapter = object : TagAdapter<DiscussionMemberTag>(tagsShouldDisplay){
            override fun getView(parent: FlowLayout, position: Int, tag: DiscussionMemberTag): View {
                val tvTagItem = DiscussionUIHelper.buildTvTagItemView(context)
                tvTagItem.text = tag.name
                return tvTagItem
            }

        }

    }
}
