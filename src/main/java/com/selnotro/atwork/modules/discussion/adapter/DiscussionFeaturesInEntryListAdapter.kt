/*
 * Shows chat-detail features as entry-list rows, each a DiscussionFeatureInEntryListItemView
 * constructed in code by onCreateDefViewHolder. DraggableModule lets the library's drag support
 * act on the backing list. Unlike the chat-detail variant, no click listener is wired here:
 * convert only passes each feature to refreshItem.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.discussion.component.DiscussionFeatureInEntryListItemView

class DiscussionFeaturesInEntryListAdapter(
    featureList: MutableList<ChatDetailFeature>
) : BaseQuickAdapter<ChatDetailFeature, DiscussionFeaturesInEntryListAdapter.DiscussionFeatureViewHolder>(-1, featureList), DraggableModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionFeatureViewHolder {
        val view = DiscussionFeatureInEntryListItemView(context)
        return DiscussionFeatureViewHolder(view)
    }

    override fun convert(helper: DiscussionFeatureViewHolder, item: ChatDetailFeature) {
        helper.featureItemView.refreshItem(item)
    }

    class DiscussionFeatureViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The cast holds only because onCreateDefViewHolder always creates this view type.
         */
        var featureItemView: DiscussionFeatureInEntryListItemView = itemView as DiscussionFeatureInEntryListItemView
    }
}
