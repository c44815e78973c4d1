/*
 * Lists DocRoleNode entries as RoleViewItem rows, binding each row with the shared docRoles list,
 * its own node and the showExpand flag.
 */
package com.prirator.ui.common

import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.api.resp.RoleViewsResp
import com.prirator.model.RoleId
import com.prirator.ui.assistant.component.RoleViewItem
import com.prirator.ui.inter.IDeleteDocRoleViewItemListener

class DocRoleViewsAdapter(val docRoles: List<RoleId>,
                          nodes: List<RoleViewsResp.DocRoleNode> = ArrayList(), val showExpand: Boolean, var acl: Int, var listener: IDeleteDocRoleViewItemListener) : BaseQuickAdapter<RoleViewsResp.DocRoleNode, DocItemRoleViewVH>(nodes) {


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DocItemRoleViewVH {
        // acl and listener are read only when a row view is built, so changing them later leaves
        // rows that already exist on the old values.
        return DocItemRoleViewVH(RoleViewItem(this.mContext, acl, listener))
    }

    override fun convert(helper: DocItemRoleViewVH?, item: RoleViewsResp.DocRoleNode) {
        helper?.docItem?.setData(docRoles, item, showExpand)
    }
}
