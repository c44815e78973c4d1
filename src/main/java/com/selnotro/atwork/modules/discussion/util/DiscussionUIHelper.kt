/*
 * Small pieces of group UI used in several screens: the "internal group" label by a group's name,
 * the member-tag chips shown under a member, and a group feature entry's name in the app's
 * language (built-in features have their own names, others the name they were given).
 */
package com.selnotro.atwork.modules.discussion.util

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.modules.chat.LabelViewWrapper

object DiscussionUIHelper {

    /**
     * Shows the label of an internal (organisation) group, with labelText in place of the default
     * text when given; other groups have none.
     */
    @JvmStatic
    fun refreshLabel(discussion: Discussion?, labelViewWrapper: LabelViewWrapper, labelText: String?) {
        if (null == discussion || !discussion.isInternalDiscussion()) {
            labelViewWrapper.parentLabel.visibility = View.GONE
            return
        }
        labelViewWrapper.parentLabel.visibility = View.VISIBLE
        labelViewWrapper.tvLabel.text = labelText ?: labelViewWrapper.tvLabel.context.getString(R.string.discussion_label_internal)
    }

    /**
     * The tags of the group's member tag list that the member with userId carries, in the list's
     * order.
     */
    @JvmStatic
    fun tagsShouldDisplay(discussion: Discussion, userId: String): List<DiscussionMemberTag>? {
        val tagIds = discussion.mMemberList?.firstOrNull { it.id == userId }?.tags ?: return null
        return discussion.discussionTemplate?.tags?.filter { tagIds.contains(it.id) }
    }

    /**
     * A chip for one member tag.
     */
    @JvmStatic
    fun buildTvTagItemView(context: Context): TextView {
        val horizontal = DensityUtil.dip2px(6f)
        val vertical = DensityUtil.dip2px(2f)
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            gravity = Gravity.CENTER
            setPadding(horizontal, vertical, horizontal, vertical)
            setTextColor(ContextCompat.getColor(context, R.color.skin_secondary))
            setBackgroundResource(R.drawable.shape_discussion_member_tag)
        }
    }

    @JvmStatic
    fun refreshFeatureI18N(context: Context, textView: TextView, chatDetailFeature: ChatDetailFeature) {
        textView.text = when {
            chatDetailFeature.isPinFeature -> context.getString(R.string.pin)
            chatDetailFeature.isBotCommandFeature -> context.getString(R.string.bot_command)
            else -> chatDetailFeature.name
        }
    }
}
