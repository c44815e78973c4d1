/*
 * Fetches the logged-in user's workbench widget list synchronously. It builds the URL from the
 * login session and domain, then parses a successful body into a WidgetListResponse that it
 * attaches to the returned HttpResult.
 */
package com.selnotro.atwork.api.sdk.widget

import android.content.Context

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.api.sdk.widget.model.WidgetListResponse
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

/**
 * 获取工作台信息
 */
fun queryWidgetDataSync(context: Context): HttpResult {
    val loginUserId = LoginUserInfo.getInstance().getLoginUserId(context)
    val loginAccessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)

    // The template receives, in order, the user id, the domain id twice, -1 and the access token,
    // so its placeholders must match that order.
    val workspaceListApi = String.format(
        UrlConstantManager.getInstance().widgetsList,
        loginUserId, AtworkConfig.DOMAIN_ID, AtworkConfig.DOMAIN_ID, -1, loginAccessToken)
    val queryWarpper = HttpURLConnectionComponent.getInstance().getHttp(workspaceListApi)
    // On network failure the HttpResult is returned as is, with no parsed result set.
    if (queryWarpper.isNetSuccess) {
        val widgetListResponse =
            NetGsonHelper.fromNetJson(queryWarpper.result, WidgetListResponse::class.java)
        queryWarpper.result(widgetListResponse)
    }
    return queryWarpper
}
