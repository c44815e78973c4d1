/*
 * Synchronous calls for work status that list the available statuses, set or delete the current
 * user's status, and fetch status snapshots for several users. Each call fills a
 * UrlConstantManager template with session values and issues a blocking GET or POST through
 * HttpURLConnectionComponent. Only when the network call succeeds is the body parsed into a
 * response model stored on the HttpResult. Callers get the HttpResult in every case and must check
 * it before reading the parsed result. Every call blocks the calling thread until the request
 * finishes.
 */
package com.selnotro.atwork.api.sdk.workStatus

import android.content.Context

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.workStatus.model.DeleteWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.QueryUserWorkStatusSnapListResponse
import com.selnotro.atwork.api.sdk.workStatus.model.QueryWorkStatusListResponse
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusResponse
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

/**
 * 查询工作状态列表(参考 QueryWorkStatusListResponse)
 */
fun remoteQueryWorkStatusListSync(context: Context): HttpResult {
    // The list URL takes the login user id and then the access token, so the template's
    // placeholders must follow that order.
    val workStatusListApi = String.format(
        UrlConstantManager.getInstance().queryWorkStatusListUrl,
        LoginUserInfo.getInstance().getLoginUserId(context),
        LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    val queryWarpper = HttpURLConnectionComponent.getInstance().getHttp(workStatusListApi)
    if (queryWarpper.isNetSuccess) {
        val queryWorkStatusListResponse = NetGsonHelper.fromNetJson(queryWarpper.result, QueryWorkStatusListResponse::class.java)
        queryWarpper.result(queryWorkStatusListResponse)
    }
    return queryWarpper
}

/**
 * 设置工作状态
 */
fun remoteSetWorkStatsSync(context: Context, request: SetWorkStatusRequest): HttpResult {
    val setWorkStatusApi = String.format(
        UrlConstantManager.getInstance().setWorkStatusUrl,
        LoginUserInfo.getInstance().getLoginUserId(context),
        LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    // The request is serialized with JsonUtil as the POST body, while the URL carries only the
    // user id and the token.
    val queryWarpper = HttpURLConnectionComponent.getInstance().postHttp(setWorkStatusApi, JsonUtil.toJson(request))
    if (queryWarpper.isNetSuccess) {
        val setWorkStatusResponse = NetGsonHelper.fromNetJson(queryWarpper.result, SetWorkStatusResponse::class.java)
        queryWarpper.result(setWorkStatusResponse)
    }
    return queryWarpper
}

/**
 * 删除工作状态
 */
fun remoteDeleteWorkStatsSync(context: Context, request: DeleteWorkStatusRequest): HttpResult {
    val deleteWorkStatusApi = String.format(
        UrlConstantManager.getInstance().deleteWorkStatusUrl,
        LoginUserInfo.getInstance().getLoginUserId(context),
        LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    val queryWarpper = HttpURLConnectionComponent.getInstance().postHttp(deleteWorkStatusApi, JsonUtil.toJson(request))
    if (queryWarpper.isNetSuccess) {
        // Deletion parses into the plain BasicResponseJSON, so callers get only the shared base
        // fields.
        val setWorkStatusResponse = NetGsonHelper.fromNetJson(queryWarpper.result, BasicResponseJSON::class.java)
        queryWarpper.result(setWorkStatusResponse)
    }
    return queryWarpper
}

/**
 * 获取用户的工作状态
 */
fun remoteQueryUserWorkStatusSnapshotListSync(context: Context, userIds: List<String>): HttpResult {
    // User ids are joined with commas, so ["u1", "u2"] becomes "u1,u2", and an empty list fills
    // that slot with an empty string. No login user id is sent here, only the access token.
    val deleteWorkStatusApi = String.format(
        UrlConstantManager.getInstance().queryUserWorkStatusSnapshotListUrl,
        userIds.joinToString(","),
        LoginUserInfo.getInstance().getLoginUserAccessToken(context))
    val queryWarpper = HttpURLConnectionComponent.getInstance().getHttp(deleteWorkStatusApi)
    if (queryWarpper.isNetSuccess) {
        val setWorkStatusResponse = NetGsonHelper.fromNetJson(queryWarpper.result, QueryUserWorkStatusSnapListResponse::class.java)
        queryWarpper.result(setWorkStatusResponse)
    }
    return queryWarpper
}
