/*
 * Shows app entries as a tree of parent and child nodes using a node adapter. The two providers
 * registered in the constructor render the rows, and getItemType tells the adapter which kind each
 * row is: parent nodes give 0, child nodes give 1, and any other node gives -1. These numbers
 * decide which registered provider draws a row, so a new node class needs both a provider and a
 * branch here.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selnotro.atwork.modules.workbench.adapter.admin.provider.AppEntryChildNode
import com.selnotro.atwork.modules.workbench.adapter.admin.provider.AppEntryParentNode
import com.selnotro.atwork.modules.workbench.adapter.admin.provider.WorkbenchAdminAppEntryChildNodeProvider
import com.selnotro.atwork.modules.workbench.adapter.admin.provider.WorkbenchAdminAppEntryParentNodeProvider

class WorkbenchAdminAppEntriesAdapter: BaseNodeAdapter() {

    init {
        addNodeProvider(WorkbenchAdminAppEntryParentNodeProvider())
        addNodeProvider(WorkbenchAdminAppEntryChildNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is AppEntryParentNode -> 0
            is AppEntryChildNode -> 1
            else -> -1
        }
    }

}
