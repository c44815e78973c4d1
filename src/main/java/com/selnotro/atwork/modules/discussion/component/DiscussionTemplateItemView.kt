/*
 * One group template in a list (or the template a new group is made from): the template's icon
 * and its name, in a row.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.utils.AvatarHelper

class DiscussionTemplateItemView : LinearLayout {

    private val iconView: ImageView
    private val nameView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (null == attrs) {
            layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        val iconSize = (40 * density).toInt()
        iconView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        nameView = TextView(context).apply {
            textSize = 16f
            maxLines = 1
        }
        addView(iconView, LayoutParams(iconSize, iconSize))
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding / 2 })
    }

    fun refreshItem(template: DiscussionTemplate) {
        // The common template, which stands for a plain group, has no name of its own.
        nameView.text = if (DiscussionTemplate.COMMON_TEMPLATE_ID == template.id) context.getString(R.string.create_discussion_plain) else template.name
        AvatarHelper.setDiscussionAvatarByAvaId(iconView, template.icon, true, true)
    }
}
