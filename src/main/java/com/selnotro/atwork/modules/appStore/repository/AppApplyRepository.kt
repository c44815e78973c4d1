/*
 * Builds authenticated app-store request URLs from the logged-in user's id and access token, sends
 * them through the network service, and exposes each result as a cold Flow that emits at most one
 * value. Each method fills a URL template, appends query parameters, and emits the parsed result
 * when the request succeeds. Nothing is sent until a collector starts the flow. On failure, most
 * methods throw an exception built from the response, so collectors need a catch step.
 */
package com.selnotro.atwork.modules.appStore.repository

import android.text.TextUtils
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItemResp
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyStatistics
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyStatisticsResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.appStore.api.AppStoreUrlConstantManager
import com.w6s.ctxApp
import com.w6s.model.app.AppApplyConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder

class AppApplyRepository {


    fun fetchAppApplyStatistics(status: String, kw: String): Flow<List<AppApplyStatistics>> = flow {
        val uid = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp)
        var url = String.format(AppStoreUrlConstantManager.getInstance().fetchAppApplyStatistics(), uid, token)
        // Status is always appended, while the keyword is added only when non-empty, so an empty
        // kw asks for unfiltered statistics.
        url += "&status=$status"
        if (!TextUtils.isEmpty(kw)) {
            url += "&kw=${URLEncoder.encode(kw, "UTF-8")}"
        }
        val response = AppSyncNetService.getInstance().fetchAppApplyStatisticsRemote( url)
        // The type check guards the cast below; a successful response of any other type is treated
        // as a failure and thrown.
        if (response.isRequestSuccess && response.resultResponse is AppApplyStatisticsResp) {
            emit((response.resultResponse as AppApplyStatisticsResp).result)
        } else {
            throw NetworkHttpResultErrorHandler.toException(response)
        }
    }


    fun fetchAppApplyListRemote(appApplyConfig: AppApplyConfig, status: String): Flow<List<AppApplyItem>> = flow {
        val uid = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp)
        var url = String.format(AppStoreUrlConstantManager.getInstance().fetchAppApplyListRemote(), uid, token)
        // Paging values come straight from the config, so skip=20 and limit=10 give
        // "&status=...&skip=20&limit=10" for the third page of ten.
        url += "&status=${URLEncoder.encode(status, "UTF-8")}&skip=${appApplyConfig.skip}&limit=${appApplyConfig.limit}"
        if (!TextUtils.isEmpty(appApplyConfig.appId)) {
            url += "&app_id=${URLEncoder.encode(appApplyConfig.appId, "UTF-8")}"
        }
        if (!TextUtils.isEmpty(appApplyConfig.kw)) {
            url += "&kw=${URLEncoder.encode(appApplyConfig.kw, "UTF-8")}"
        }
        val response = AppSyncNetService.getInstance().fetchAppApplyListRemote(url)
        if (response.isRequestSuccess && response.resultResponse is AppApplyItemResp) {
            // Only the records list of the paged result is emitted.
            emit((response.resultResponse as AppApplyItemResp).result.records)
        } else {
            throw NetworkHttpResultErrorHandler.toException(response)
        }
    }

    fun onApproveAppApply(appId: String, params: String): Flow<Boolean> = flow {
        val uid = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp)
        // This template takes three arguments in the order uid, appId, token.
        val url = String.format(AppStoreUrlConstantManager.getInstance().onApproveAppApply(), uid, appId, token)
        val response = AppSyncNetService.getInstance().onApproveAppApply(url, params)
        // Success needs only a non-null response body, whatever its type, so the emitted value is
        // always true.
        if (response.isRequestSuccess && response.resultResponse != null) {
            emit(true)
        } else {
            throw NetworkHttpResultErrorHandler.toException(response)
        }
    }

    /**
     * Collectors get either a single true or no value at all, since failure here raises no error.
     */
    fun onApproveAllAppApply(params: String): Flow<Boolean> = flow {
        val uid = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(ctxApp)
        val  url = String.format(AppStoreUrlConstantManager.getInstance().onApproveAllAppApply(), uid, token)
        val response = AppSyncNetService.getInstance().onApproveAllAppApply(url, params)
        if (response.isRequestSuccess && response.resultResponse != null) {
            emit(true)
        } else {
            // on failure the flow completes without emitting
            return@flow
        }
    }
}
