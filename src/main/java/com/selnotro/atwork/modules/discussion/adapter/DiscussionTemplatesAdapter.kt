/*
 * Shows discussion templates. Each holder gets a DiscussionTemplateItemView created in code, and
 * binding hands the template to that view's refreshItem.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.modules.discussion.component.DiscussionTemplateItemView

/**
 * Passes -1 as the layout id since holder views are built directly in onCreateDefViewHolder.
 */
class DiscussionTemplatesAdapter(templates: MutableList<DiscussionTemplate>) : BaseQuickAdapter<DiscussionTemplate, DiscussionTemplatesAdapter.DiscussionTemplateViewHolder>(-1, templates) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionTemplateViewHolder {
        val view = DiscussionTemplateItemView(context)
        return DiscussionTemplateViewHolder(view)
    }

    override fun convert(helper: DiscussionTemplateViewHolder, item: DiscussionTemplate) {
        helper.templateView.refreshItem(item)
    }


    class DiscussionTemplateViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The cast holds because onCreateDefViewHolder only ever creates a
         * DiscussionTemplateItemView.
         */
        var templateView = itemView as DiscussionTemplateItemView
    }



}
