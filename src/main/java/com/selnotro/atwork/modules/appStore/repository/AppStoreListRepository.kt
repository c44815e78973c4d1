/*
 * Builds app store requests for the logged-in user and current organisation, runs them inside cold
 * flows, and turns the responses into app models or a success flag. The list flow fills the URL
 * template with user id, org id, paging values and token, then merges the response's side tables
 * (install counts, subscriptions, applying and access lists) into each record before emitting. The
 * apply flow looks up the employee to fill the request body. On failure both flows throw the
 * converted network error instead of emitting, so collectors must catch it.
 */
package com.selnotro.atwork.modules.appStore.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.responseJson.AppStoreListResponseJson
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.appStore.api.AppStoreUrlConstantManager
import com.selnotro.atwork.modules.appStore.model.ApplyAccessAppReq
import com.selnotro.atwork.manager.EmployeeManager
import com.google.gson.Gson
import com.w6s.CtxApp
import com.w6s.model.app.AppStoreDataConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppStoreListRepository {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request with the
     * user, org and token current at that moment.
     */
    fun fetchAppStoreAppsRemote(appStoreDataConfig: AppStoreDataConfig): Flow<ArrayList<App>> = flow {
        val orgId = PersonalShareInfo.getInstance().getCurrentOrg(CtxApp)
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(CtxApp)
        val uid = LoginUserInfo.getInstance().getLoginUserId(CtxApp)
        var url = String.format(
            AppStoreUrlConstantManager.getInstance().fetchAppStoreAppsRemote(),
            uid,
            orgId,
            appStoreDataConfig.skip,
            appStoreDataConfig.limit,
            token
        )

        // The all-categories marker adds no filter; any other id is appended with a leading
        // ampersand after the template's own parameters.
        if (appStoreDataConfig.categoryId != APP_STORE_ALL_CATEGORY_ID) {
            url += "&category_id=${appStoreDataConfig.categoryId}"
        }

        (AppSyncNetService.getInstance().fetchAppStoreListRemote(url)).let { response ->
            if (response.isRequestSuccess() && response.resultResponse is AppStoreListResponseJson) {
                val result = (response.resultResponse as AppStoreListResponseJson).result

                // Records are changed in place, so the emitted list holds the same objects
                // carrying the merged values.
                result.mRecords.forEach { app ->
                    result.mSubscribedCount.firstOrNull { it.appId == app.mAppId }?.let {
                        app.mInstallCount = it.count
                    }
                    app.mInstalled =
                        result.mSubscribedEntry.firstOrNull { it.appId == app.mAppId } != null

                    // applying -> 0, granted -> unchanged, otherwise -> -1
                    when {
                        // The applying list is checked first, so an app found in both the applying
                        // and access lists ends up as 0.
                        result.mApplyingList.firstOrNull { it == app.mAppId } != null -> {
                            app.mAppAccessType = 0
                        }
                        result.mAccessList.firstOrNull { it == app.mAppId } != null -> {

                        }
                        else -> {
                            app.mAppAccessType = -1
                        }
                    }
                    AppBundles.wrapAppBundleData(app)
                    // Each bundle for which the beta check returns a replacement is swapped at the
                    // same index; a null result keeps the original bundle.
                    app.mBundles.forEachIndexed { index, appBundle ->
                        AppRefreshHelper.checkAndReplaceBetaBundle(app, appBundle)?.apply {
                            app.mBundles[index] = this
                        }
                    }
                }
                emit(result.mRecords)
            } else {
                throw NetworkHttpResultErrorHandler.toException(response)
            }
        }
    }

    /**
     * With a null app, the org id falls back to an empty string in both the employee lookup and
     * the request body.
     */
    fun onApplyAccessApp(context: Context, app: App?, reason: String, entryId: String): Flow<Boolean> = flow {
        val token = LoginUserInfo.getInstance().getLoginUserAccessToken(CtxApp)
        val uid = LoginUserInfo.getInstance().getLoginUserId(CtxApp)
        val url = String.format(
            AppStoreUrlConstantManager.getInstance().onApplyAccessApp(),
            uid,
            app?.mAppId,
            token
        )
        val employee = EmployeeManager.getInstance().queryEmpInSync(context, uid, app?.mOrgId ?: "")
        // The body takes the employee's first position path and job title, each falling back to an
        // empty string when the employee or value is missing.
        val body = ApplyAccessAppReq(reason, entryId, app?.mOrgId ?: "", employee?.posPaths?.firstOrNull() ?: "",  employee?.lastTwoShowJobTitleFrom ?: "")
        AppSyncNetService.getInstance().onApplyAccessAppCall(url, Gson().toJson(body)).let { response ->
            if (response.isRequestSuccess() && response.resultResponse != null) {
                // Emits true only when the parsed status is 0; a missing or different status emits
                // false.
                emit(response.resultResponse.status?.toInt() == 0)
            } else {
                throw NetworkHttpResultErrorHandler.toException(response)
            }
        }
    }
}
