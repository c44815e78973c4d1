/*
 * Shows the path of organization nodes, one NodePathItemView per OrganizationResult. Each row view
 * is created in code from the adapter context, and convert writes only the node's name into it.
 */
package com.velbevan.workplus.module.contact.adapter

import android.view.ViewGroup
import com.velbevan.workplus.module.contact.component.NodePathItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult

//组织架构顶部路径切换列表的adapter
class DepartmentNodeAdapter(nodeList: List<OrganizationResult>) : BaseQuickAdapter<OrganizationResult, DepartmentNodeHolder>(nodeList) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DepartmentNodeHolder {
        val view = NodePathItemView(mContext)
        return DepartmentNodeHolder(view)
    }

    override fun convert(helper: DepartmentNodeHolder?, item: OrganizationResult) {
        helper?.departmentNodeItem?.setNodeName(item.name)
    }
}
