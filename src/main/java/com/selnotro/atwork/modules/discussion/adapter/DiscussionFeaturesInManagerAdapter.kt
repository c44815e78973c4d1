/*
 * Presents discussion features on the manager screen, one DiscussionFeatureInManagerItemView per
 * entry built directly in code, and mixes in DraggableModule for drag support from the library.
 * The adapter keeps no state of its own: convert hands each feature to refreshItem, so changes to
 * the backing list need a notify call before rows redraw.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.discussion.component.DiscussionFeatureInManagerItemView

class DiscussionFeaturesInManagerAdapter(
    featureList: MutableList<ChatDetailFeature>
) : BaseQuickAdapter<ChatDetailFeature, DiscussionFeaturesInManagerAdapter.DiscussionFeatureViewHolder>(-1, featureList), DraggableModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionFeatureViewHolder {
        val view = DiscussionFeatureInManagerItemView(context)
        return DiscussionFeatureViewHolder(view)
    }

    override fun convert(helper: DiscussionFeatureViewHolder, item: ChatDetailFeature) {
        helper.featureItemView.refreshItem(item)
    }

    class DiscussionFeatureViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Relies on onCreateDefViewHolder producing only this view class.
         */
        var featureItemView: DiscussionFeatureInManagerItemView = itemView as DiscussionFeatureInManagerItemView
    }
}
