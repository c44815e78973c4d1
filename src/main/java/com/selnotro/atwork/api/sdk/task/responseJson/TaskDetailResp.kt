/*
 * Gson-mapped response body whose JSON "result" field is deserialized into a Task, extending
 * BasicResponseJSON like the other task responses.
 */
package com.selnotro.atwork.api.sdk.task.responseJson

import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TaskDetailResp(
    @SerializedName("result")
    var result: Task
) : BasicResponseJSON()
