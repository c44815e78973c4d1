/*
 * The organisation tree as last fetched: the children of each node, per senior filter and rank
 * view.
 */
package com.selnotro.atwork.modules.organization.manager

import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult

object DeptManager {

    private val depts = HashMap<String, List<OrganizationResult>>()

    private fun key(nodeId: String, filterSenior: Int, rankView: Boolean) = "$nodeId:$filterSenior:$rankView"

    @Synchronized
    fun updateDeptsDbSync(nodeId: String, filterSenior: Int, rankView: Boolean, organizations: List<OrganizationResult>) {
        depts[key(nodeId, filterSenior, rankView)] = ArrayList(organizations)
    }
}
