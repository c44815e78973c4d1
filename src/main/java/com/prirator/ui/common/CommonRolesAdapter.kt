/*
 * Lists document roles as CommonRoleItem rows, handing each row its docRole and selectedRoleId so
 * the item decides how to show the selection.
 */
package com.prirator.ui.common

import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.prirator.api.resp.DocRolesResp
import com.prirator.ui.assistant.component.CommonRoleItem

class CommonRolesAdapter( var roles: List<DocRolesResp.Result> = ArrayList()) : BaseQuickAdapter<DocRolesResp.Result, RoleItemVH>(roles) {

    /**
     * Starts empty, and rows pick up a change only when they are rebound.
     */
    var selectedRoleId = ""

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): RoleItemVH {
        val item = CommonRoleItem(mContext)
        return RoleItemVH(item)
    }

    override fun convert(helper: RoleItemVH?, result: DocRolesResp.Result) {
        helper?.docItem?.setItem(result.docRole, selectedRoleId)
    }

}
