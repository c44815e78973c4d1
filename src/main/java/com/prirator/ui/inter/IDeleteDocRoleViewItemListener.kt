/*
 * Callback for deleting one DocRoleNode from a role view list.
 */
package com.prirator.ui.inter

import com.prirator.api.resp.RoleViewsResp

interface IDeleteDocRoleViewItemListener {

    fun onDelete(node: RoleViewsResp.DocRoleNode)
}
