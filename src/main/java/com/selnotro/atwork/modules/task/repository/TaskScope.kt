/*
 * Cold flow that fetches the task scope, emits the boolean "result" field of the raw JSON body,
 * and otherwise throws an exception built from the result.
 */
package com.selnotro.atwork.modules.task.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.task.TaskSyncNetService
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * 获取任务可用范围，缺省为 true
 */
internal fun taskScope(context: Context) = flow {
    val result = TaskSyncNetService.taskScope(context)
    if (result.isRequestSuccess) {
        // A missing field, or one that can't be converted to a boolean, yields true.
        emit(JSONObject(result.result).optBoolean("result",true))
        return@flow
    }
    throw NetworkHttpResultErrorHandler.toException(result)

}
