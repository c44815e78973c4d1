/*
 * Gson-mapped response body whose JSON "result" field becomes a TaskParticipantsResult holding the
 * participant list.
 */
package com.selnotro.atwork.api.sdk.task.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TaskParticipantsResp(
    @SerializedName("result")
    var result: TaskParticipantsResult
) : BasicResponseJSON()
