/*
 * View holder whose item field casts its view, so the view must be a DiscussionMemberItemView.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.view.View
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.DiscussionMemberItemView

class DiscussionMemberItemVH(view: View): BaseViewHolder(view) {
    val item = view as DiscussionMemberItemView
}
