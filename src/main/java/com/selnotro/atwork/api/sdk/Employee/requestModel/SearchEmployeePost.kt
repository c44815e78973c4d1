/*
 * Body of an employee search: the orgs searched, the text, and the filters of the range the
 * search runs in (access list, seniors, ranks, view type).
 */
package com.selnotro.atwork.api.sdk.Employee.requestModel

import com.google.gson.annotations.SerializedName

class SearchEmployeePost {

    @SerializedName("org_codes")
    var mOrgCode: MutableList<String> = arrayListOf()

    @SerializedName("query")
    var query: String? = null

    @SerializedName("filter_senior")
    var filterSenior: Int = 0

    @SerializedName("view_acl")
    var mViewAcl: Boolean = false

    @SerializedName("filter_rank")
    var mFilterRank: Boolean = false

    @SerializedName("rank_view")
    var mRankView: Boolean = false

    @SerializedName("filter_chat_senior")
    var mFilterChatSenior: Boolean = false

    @SerializedName("employee_view_type")
    var mEmployeeViewType: String? = null

    /** Drops blank and repeated org codes and trims the text, so the server gets a clean query. */
    fun checkParams() {
        mOrgCode = mOrgCode.filter { it.isNotBlank() }.distinct().toMutableList()
        query = query?.trim() ?: ""
        mEmployeeViewType = mEmployeeViewType ?: ""
    }
}
