/*
 * Binds a mutable list of chat-detail features to rows, each a
 * ChatDetailFeatureInChatDetailItemView built in code by onCreateDefViewHolder instead of from a
 * layout resource. The adapter hands the shared click listener to each new row and pushes each
 * feature into its row on bind. DraggableModule lets the library's drag support work on the same
 * list.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.chat.component.ChatDetailFeatureInChatDetailItemView

class ChatDetailFeaturesInChatDetailAdapter(
    featureList: MutableList<ChatDetailFeature>
) : BaseQuickAdapter<ChatDetailFeature, ChatDetailFeaturesInChatDetailAdapter.DiscussionFeatureViewHolder>(-1, featureList), DraggableModule {

    /**
     * Read only when a holder is created, so set it before rows are first laid out; later changes
     * never reach rows that already exist.
     */
    var listener: ChatDetailFeatureInChatDetailItemView.OnFeatureAdditionalClickListener? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionFeatureViewHolder {
        val view = ChatDetailFeatureInChatDetailItemView(context)
        view.listener = listener
        return DiscussionFeatureViewHolder(view)
    }

    override fun convert(helper: DiscussionFeatureViewHolder, item: ChatDetailFeature) {
        helper.featureItemView.refreshItem(item)
    }

    class DiscussionFeatureViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The cast depends on onCreateDefViewHolder being the only source of holders, and any
         * other view would throw ClassCastException here.
         */
        var featureItemView: ChatDetailFeatureInChatDetailItemView = itemView as ChatDetailFeatureInChatDetailItemView
    }
}
