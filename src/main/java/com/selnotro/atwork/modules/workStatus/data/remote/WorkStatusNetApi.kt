/*
 * Wraps the synchronous work status HTTP calls and turns each result into domain models or an
 * exception. Every call checks the request-success flag first and, where a body is needed, that
 * the response is of the expected type. Failing either, it throws the exception
 * NetworkHttpResultErrorHandler builds from the HTTP result. Callers therefore get data or an
 * exception, never a silent empty result on failure.
 */
package com.selnotro.atwork.modules.workStatus.data.remote

import android.content.Context

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.api.sdk.workStatus.remoteDeleteWorkStatsSync
import com.selnotro.atwork.api.sdk.workStatus.remoteQueryUserWorkStatusSnapshotListSync
import com.selnotro.atwork.api.sdk.workStatus.remoteQueryWorkStatusListSync
import com.selnotro.atwork.api.sdk.workStatus.remoteSetWorkStatsSync
import com.selnotro.atwork.api.sdk.workStatus.model.DeleteWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.QueryUserWorkStatusSnapListResponse
import com.selnotro.atwork.api.sdk.workStatus.model.QueryWorkStatusListResponse
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusResponse
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.infrastructure.model.workStatus.data.UserWorkStatusData
import com.selnotro.atwork.infrastructure.model.workStatus.data.toSystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.data.toUserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.data.toWorkStatusSnapshot

/**
 * Returns the user's statuses first and the system status settings second, converted from
 * result.statuses and result.statusSettings respectively.
 */
fun remoteQueryWorkStatusListSync(context: Context): Pair<List<UserWorkStatus>, List<SystemWorkStatus>> {
    val workStatusListHttpResult = remoteQueryWorkStatusListSync(context)
    // A failed request and a body of another type both collapse to null here, so one throw covers
    // both cases.
    val resultResponse = workStatusListHttpResult
        .takeIf { it.isRequestSuccess }
        ?.resultResponse
        ?.let { it as? QueryWorkStatusListResponse }

    if (resultResponse == null) {
        throw NetworkHttpResultErrorHandler.toException(workStatusListHttpResult)
    }

    val userWorkStatusList = resultResponse.result.statuses.map { it.toUserWorkStatus() }
    val systemWorkStatusList = resultResponse.result.statusSettings.map { it.toSystemWorkStatus() }

    return Pair(userWorkStatusList, systemWorkStatusList)
}

fun remoteSetWorkStatusSync(context: Context, request: SetWorkStatusRequest): UserWorkStatusData {
    val httpResult = remoteSetWorkStatsSync(context, request)

    val resultResponse = httpResult
        .takeIf { it.isRequestSuccess }
        ?.resultResponse
        ?.let { it as? SetWorkStatusResponse }

    if (resultResponse == null) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }

    // The result is handed back without conversion, unlike the other calls here.
    return resultResponse.result
}

fun remoteDeleteWorkStatusSync(context: Context, request: DeleteWorkStatusRequest) {
    val httpResult = remoteDeleteWorkStatsSync(context, request)

    // Only the success flag is checked; any response body is ignored.
    if (httpResult.takeIf { it.isRequestSuccess } == null) {
        throw NetworkHttpResultErrorHandler.toException(httpResult)
    }
}

fun remoteQueryUserWorkStatusSnapshotListSync(context: Context, userIds: List<String>): List<WorkStatusSnapshot> {
    val httpResult = remoteQueryUserWorkStatusSnapshotListSync(context, userIds)

    val resultResponse = httpResult
        .takeIf { it.isRequestSuccess }
        ?.resultResponse
        ?.let { it as? QueryUserWorkStatusSnapListResponse }

    // The elvis also throws when the response parsed but carries no result list, so an empty list
    // can come only from the server.
    val snapshotDataList = resultResponse?.result
        ?: throw NetworkHttpResultErrorHandler.toException(httpResult)

    return snapshotDataList.map { it.toWorkStatusSnapshot() }
}
