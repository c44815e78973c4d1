/*
 * Turns DiscussionManagerModule values into CommonItemView rows whose only content is a localized
 * title. TAG maps to the member-tag manager string and ENTRY to the app manager string. Views are
 * built in code, and the holder only exposes the cast view to convert.
 */
package com.selnotro.atwork.modules.discussion.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.discussion.model.DiscussionManagerModule

class DiscussionManagerModulesAdapter(
    dataList: MutableList<DiscussionManagerModule>
) : BaseQuickAdapter<DiscussionManagerModule, DiscussionManagerModulesAdapter.DiscussionModuleViewHolder>(-1, dataList) {


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DiscussionModuleViewHolder {
        val view = CommonItemView(context)
        return DiscussionModuleViewHolder(view)
    }


    override fun convert(holder: DiscussionModuleViewHolder, item: DiscussionManagerModule) {
        // This when is a statement, so it does not have to be exhaustive. Only TAG and ENTRY set a
        // name, and for any other value convert changes nothing on the row.
        when(item) {
            DiscussionManagerModule.TAG -> {
                holder.moduleItemView.setCommonName(context.getString(R.string.discussion_member_tag_manager))
            }

            DiscussionManagerModule.ENTRY -> {
                holder.moduleItemView.setCommonName(context.getString(R.string.discussion_app_manager))
            }
        }
    }


    class DiscussionModuleViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * The cast matches the view that onCreateDefViewHolder always creates.
         */
        var moduleItemView: CommonItemView = itemView as CommonItemView
    }
}
