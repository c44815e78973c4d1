/*
 * Holds a grid cell whose view must be a DiscussionMemberContactItemView, so a holder built on any
 * other view throws at construction. DiscussionMemberGridDisplayAdapter reads the typed field when
 * binding.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberContactItemView

class DiscussionMemberInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var memberInfoItemView: DiscussionMemberContactItemView = itemView as DiscussionMemberContactItemView
}
