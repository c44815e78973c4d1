/*
 * Lists features for choosing one. Each row is a DiscussionFeatureInSelectAppItemView that gets
 * both its own feature and the shared selectFeature, so it can compare itself against the current
 * choice. This adapter has no drag module.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.discussion.component.DiscussionFeatureInSelectAppItemView

class DiscussionFeaturesInSelectAppAdapter(
    featureList: MutableList<ChatDetailFeature>
) : BaseQuickAdapter<ChatDetailFeature, DiscussionFeaturesInSelectAppAdapter.DiscussionFeatureViewHolder>(-1, featureList) {

    /**
     * Every row reads this when it is bound. After it changes, rows already on screen keep their
     * old look until the adapter is notified. A null value goes to refreshItem as it is.
     */
    var selectFeature: ChatDetailFeature? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionFeatureViewHolder {
        val view = DiscussionFeatureInSelectAppItemView(context)
        return DiscussionFeatureViewHolder(view)
    }

    override fun convert(helper: DiscussionFeatureViewHolder, item: ChatDetailFeature) {
        helper.featureItemView.refreshItem(item, selectFeature)
    }

    class DiscussionFeatureViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var featureItemView: DiscussionFeatureInSelectAppItemView = itemView as DiscussionFeatureInSelectAppItemView
    }
}
