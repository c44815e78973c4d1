/*
 * Converts organization query results into a flat contact list and prepares organization trees for
 * display. parseSubResult adds each result to the caller's breadcrumb list of NodePath entries
 * when its id is not already there. It also marks contacts as selected, then returns every contact
 * in result order. assembleOrganizationList marks each organization as expanded at the given level
 * and pushes level plus one, its selected flag and its id down to its sub contacts.
 */
package com.velbevan.workplus.module.contact.utlis

import android.app.Activity
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.infrastructure.model.orgization.NodePath
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.group.activity.UserSelectActivity

fun parseSubResult(activity: Activity, resultList: List<OrganizationResult>,
                   nodePathsList: MutableList<NodePath>,
                   isSelectAll: Boolean, isScopeSelect: Boolean): ArrayList<ContactModel> {
    // Outside a UserSelectActivity nothing counts as preselected, so only isSelectAll can mark
    // contacts selected.
    val selectIds = if (activity is UserSelectActivity) {
        activity.selectedContactIdList
    } else {
        ArrayList()
    }
    val contactModels = arrayListOf<ContactModel>()
    if (ListUtil.isEmpty(resultList)) {
        return contactModels
    }
    resultList.forEach { result ->
        val nodePath = nodePathsList.find { it.mNodePathId == result.id }
        if (nodePath == null) {
            nodePathsList.add(NodePath().apply {
                this.mNodePathId = result.id
                this.mNodePathName = result.name
            })
        }
        // 并设置contactModel 为已选中状态
        result.contactModels.forEach { contactModel: ContactModel ->
            if (isSelectAll || selectIds.contains(contactModel.id)) {
                // Selection is only ever set to true here and is never cleared, so earlier
                // selections survive.
                contactModel.selected = true
            }

            // In scope selection, selecting all locks every contact (notAllowSelect true), and
            // otherwise every contact is unlocked.
            if (isScopeSelect) {
                contactModel.notAllowSelect = isSelectAll
            }
        }
        contactModels.addAll(result.contactModels)
    }
    return contactModels
}




/**
 * For example, an organization at level 0 gets level 0 and its sub contacts get level 1, and their
 * selected flag is overwritten by the organization's.
 */
fun assembleOrganizationList(organizationList: List<OrganizationResult>, level: Int) {
    organizationList.forEach { organizationResult ->
        organizationResult?.let { organizationResult ->
            organizationResult.expand = true
            organizationResult.level = level
            organizationResult.subContactModel().forEach {
                it.level = level + 1
                it.selected = organizationResult.selected
                it.parentOrgId = organizationResult.id
            }
        }
    }
}
