/*
 * Wraps a DiscussionMemberTagItemView and casts it at construction so binding code can use the
 * typed titleItemView. Any other view throws ClassCastException.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberTagItemView

class DiscussionMemberTagItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var titleItemView: DiscussionMemberTagItemView = itemView as DiscussionMemberTagItemView
}
