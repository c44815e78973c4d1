/*
 * Draws an app row of the admin's entry picker: name, entry count, expand arrow and selection;
 * a tap expands or folds its entries.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.R

class WorkbenchAdminAppEntryParentNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.component_workbench_admin_item_app_entry_parent

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast expects only AppEntryParentNode items at view type 0; anything else throws
        // ClassCastException.
        val node = item as AppEntryParentNode
        helper.getView<TextView>(R.id.tvName).text = node.app.getTitleI18n(context)
        // Shows the number of child entries, or 0 when childNode is null. For example, an app with
        // 3 bundles shows "3".
        helper.getView<TextView>(R.id.tvDesc).text = (node.childNode?.size ?: 0).toString()
        // The arrow is turned 90 degrees while expanded and 0 while folded. It reads isExpanded,
        // which AppEntryParentNode sets to false at creation.
        helper.getView<ImageView>(R.id.ivRootNodeArrow).rotation = if (node.isExpanded) 90f else 0f
        helper.getView<ImageView>(R.id.ivSelect).isSelected = node.selected
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Toggles whether the child entries at this position are shown. This handler never changes
        // selected, so ivSelect is unaffected by the tap.
        getAdapter()?.expandOrCollapse(position)
    }
}
