/*
 * Draws an entry row of the admin's entry picker; a tap picks or unpicks the entry.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.R

class WorkbenchAdminAppEntryChildNodeProvider : BaseNodeProvider() {

    /**
     * 1 marks entry rows, and the parent provider uses 0 for app rows. The two values must differ
     * so the node adapter picks the right provider for each row.
     */
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.component_workbench_admin_item_app_entry_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // This cast expects the adapter to route only AppEntryChildNode items here; any other node
        // throws ClassCastException.
        val node = item as AppEntryChildNode
        helper.getView<TextView>(R.id.tvName).text = node.appBundle.getTitleI18n(context)
        helper.getView<ImageView>(R.id.ivSelect).isSelected = node.selected
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val node = data as AppEntryChildNode
        // Only this entry's own flag is flipped; the parent app's selected flag is not touched.
        // notifyItemChanged then redraws just this row, so ivSelect follows the new state.
        node.selected = !node.selected
        getAdapter()?.notifyItemChanged(position)
    }
}
