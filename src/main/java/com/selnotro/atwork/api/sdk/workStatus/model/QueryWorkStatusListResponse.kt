/*
 * Gson model for the status list reply, mapping "result" to a WorkStatusListResult plus the base
 * fields.
 */
package com.selnotro.atwork.api.sdk.workStatus.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryWorkStatusListResponse (@SerializedName("result") val result: WorkStatusListResult) : BasicResponseJSON()
