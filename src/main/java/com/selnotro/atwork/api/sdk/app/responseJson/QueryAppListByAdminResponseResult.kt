/*
 * Holds a page of admin-queried apps, where total_count defaults to 0 and the "records" entries
 * stay as raw JSON objects. appList and appResults carry no serialized name and start null until
 * assigned.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.model.app.App
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class QueryAppListByAdminResponseResult(@SerializedName("total_count") val total_count: Int = 0,
                                        @SerializedName("records") val appJsonResults: MutableList<JsonObject>? = null,
                                        var appList : List<App>? = null,
                                        var appResults : MutableList<QueryAppItemResultByAdmin>? = null)  {
}
