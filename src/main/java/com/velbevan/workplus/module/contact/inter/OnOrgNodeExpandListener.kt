/*
 * Declares the two callbacks a contact tree view fires: one when an organization node is expanded,
 * one when a contact item is tapped.
 */
package com.velbevan.workplus.module.contact.inter

import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.infrastructure.model.ContactModel

/**
 * 组织节点展开回调
 */
interface OnOrgNodeExpandListener {
    fun onExpand(contactModel: OrganizationResult)
    fun onItemClick(contactModel: ContactModel)

}
