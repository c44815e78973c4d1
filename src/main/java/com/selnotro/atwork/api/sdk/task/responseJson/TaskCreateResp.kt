package com.selnotro.atwork.api.sdk.task.responseJson

import com.selnotro.atwork.infrastructure.newmessage.post.task.Todo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TaskCreateResp(
    @SerializedName("result")
    var result: Todo
) : BasicResponseJSON()
