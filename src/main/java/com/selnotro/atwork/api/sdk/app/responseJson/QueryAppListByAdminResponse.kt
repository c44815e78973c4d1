/*
 * Wraps the admin app list query; the "result" object defaults to null, so callers must handle a
 * missing result.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class QueryAppListByAdminResponse (@SerializedName("result") val result: QueryAppListByAdminResponseResult? = null) : BasicResponseJSON() {
}
