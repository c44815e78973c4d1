/*
 * One member tag in the group's tag management list: the tag's title row (its name and member
 * count; a tap edits the tag, a long press deletes it), its members as a grid with the add and
 * remove cells (members of the tag in remove mode show their remove mark), and a "more" line when
 * the grid was cut short.
 */
package com.selnotro.atwork.modules.discussion.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.modules.discussion.adapter.DiscussionMemberGridDisplayAdapter
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberTagCompat
import com.selnotro.atwork.modules.discussion.util.OnUserTagOptListener

class DiscussionMemberTagItemView : LinearLayout {

    companion object {
        private const val SPAN_COUNT = 5
    }

    private val titleView: DiscussionMemberTagItemTitleView
    private val membersView: RecyclerView
    private val moreView: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = DiscussionMemberTagItemTitleView(context)
        membersView = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            isNestedScrollingEnabled = false
        }
        moreView = TextView(context).apply {
            setText(R.string.more)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.skin_secondary))
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(membersView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(moreView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun refreshView(compat: DiscussionMemberTagCompat, tagInRemoveMode: DiscussionMemberTag?, userTagOptListener: OnUserTagOptListener?) {
        val tagInfo = compat.discussionMemberTagItemInfo
        titleView.refreshView(tagInfo)
        titleView.setOnClickListener { userTagOptListener?.onTagEdit(tagInfo.tag) }
        titleView.setOnLongClickListener {
            userTagOptListener?.onDeleteTag(tagInfo)
            null != userTagOptListener
        }
        membersView.adapter = DiscussionMemberGridDisplayAdapter(context, compat.discussionTagMembers, tagInRemoveMode, userTagOptListener)
        moreView.visibility = if (compat.showMore) View.VISIBLE else View.GONE
        moreView.setOnClickListener { userTagOptListener?.onShowExpand(compat) }
    }
}
