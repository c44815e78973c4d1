/*
 * Gson-mapped response body wrapping a TaskListResult read from the JSON "result" field; the
 * list's structure is defined by TaskListResult itself.
 */
package com.selnotro.atwork.api.sdk.task.responseJson

import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskListResult
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TaskListResp(
    @SerializedName("result")
    var result: TaskListResult
) : BasicResponseJSON()
