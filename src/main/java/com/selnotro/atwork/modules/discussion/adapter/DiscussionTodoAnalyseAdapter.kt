package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.TodoParticipant
import com.selnotro.atwork.modules.discussion.component.DiscussionTemplateItemView

/**
 * Uses the given participant list as the adapter's backing data, with -1 as the layout id because
 * views are built directly.
 */
class DiscussionTodoAnalyseAdapter(participants: ArrayList<TodoParticipant>) : BaseQuickAdapter<TodoParticipant, DiscussionTodoAnalyseAdapter.DiscussionTodoAnalyseViewHolder>(-1, participants) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionTodoAnalyseViewHolder {
        val view = DiscussionTemplateItemView(context)
        return DiscussionTodoAnalyseViewHolder(view)
    }

    override fun convert(holder: DiscussionTodoAnalyseViewHolder, item: TodoParticipant) {

    }


    class DiscussionTodoAnalyseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The cast holds since every holder here is created in onCreateDefViewHolder around a
         * DiscussionTemplateItemView.
         */
        var templateView = itemView as DiscussionTemplateItemView
    }



}
