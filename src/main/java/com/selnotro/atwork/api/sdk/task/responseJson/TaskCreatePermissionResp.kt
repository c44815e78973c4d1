/*
 * Gson-mapped response body that carries a single boolean read from the JSON "result" field.
 */
package com.selnotro.atwork.api.sdk.task.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TaskCreatePermissionResp(
    @SerializedName("result")
    var result: Boolean
) : BasicResponseJSON()
