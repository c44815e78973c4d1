/*
 * Cold flow that calls the service on each collection, emits result.type when the response is a
 * BingScopeList, and otherwise throws an exception built from the same result.
 */
package com.selnotro.atwork.modules.task.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.bing.responseJson.BingScopeList
import com.selnotro.atwork.api.sdk.task.TaskSyncNetService
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import kotlinx.coroutines.flow.flow

/**
 * 获取讨论组成员限制的类型列表
 */
internal fun taskDiscussionMemberDeny(context: Context) = flow {
    val result = TaskSyncNetService.taskDiscussionMemberDeny(context)
    if (result.isRequestSuccess) {
        // A successful result of any other type emits nothing before the throw.
        if (result.resultResponse is BingScopeList) {
            (result.resultResponse as BingScopeList).run {
                emit(this.result.type)
            }
            return@flow
        }
    }
    throw NetworkHttpResultErrorHandler.toException(result)
}
