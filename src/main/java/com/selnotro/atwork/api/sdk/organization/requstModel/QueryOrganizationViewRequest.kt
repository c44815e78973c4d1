/*
 * One level of the organization tree to load: the org and the node (an organization id), how
 * seniors and ranks are filtered and shown, and the range (paging, access filters) asked for.
 */
package com.selnotro.atwork.api.sdk.organization.requstModel

class QueryOrganizationViewRequest {

    var orgCode: String = ""

    var orgId: String = ""

    /** the senior filter to apply, as EmpSeniorHelper decides it */
    var filterSenior: Int = 0

    var filterRank: Boolean = false

    var rankView: Boolean = false

    var queryOrgViewRange: OrganizationViewRangeAction? = null
}
