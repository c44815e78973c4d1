/*
 * The domains the server hosts, each with its id, name and API address.
 */
package com.selnotro.atwork.api.sdk.domain.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QueryMultiDomainsResponse : BasicResponseJSON() {
    @SerializedName("result")
    var result: List<Domain>? = null

    class Domain {
        @SerializedName("domain_id")
        var domainId: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("api_url")
        var apiUrl: String? = null
    }
}
