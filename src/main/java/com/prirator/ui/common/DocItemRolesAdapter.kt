/*
 * Shows DocRole entries as RoleItem rows. Each row is bound with its own role plus the one
 * checkDocRole fixed at construction, which is the same for every row.
 */
package com.prirator.ui.common

import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.model.DocRole
import com.prirator.ui.assistant.component.RoleItem

class DocItemRolesAdapter(roles: List<DocRole> = ArrayList(), val checkDocRole: DocRole) : BaseQuickAdapter<DocRole, DocItemRoleVH>(roles) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): DocItemRoleVH {
        return DocItemRoleVH(RoleItem(this.mContext))
    }

    override fun convert(helper: DocItemRoleVH?, item: DocRole) {
        helper?.docItem?.setRole(item, checkDocRole)
    }
}
