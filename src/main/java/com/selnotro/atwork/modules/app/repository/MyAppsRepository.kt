/*
 * Fetches app lists from the server and maps them into AppBundles. fetchMyAppsFromRemote builds
 * bare bundles that carry only app, bundle and org IDs. fetchNewAppsFromRemote merges the server's
 * hidden list into the shared mHiddenList and filters hidden apps out. It then triggers
 * checkOfflineDataUpdate for the apps that remain and expands each app into its bundles, swapping
 * in beta bundles where present. When a request fails, both return an empty list.
 */
package com.selnotro.atwork.modules.app.repository

import android.content.Context

import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.responseJson.MyAppsOrRecentAppsResp
import com.selnotro.atwork.api.sdk.app.responseJson.QueryAppListInAppStoreResponse
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.AppWrapHelper
import com.selnotro.atwork.modules.app.manager.extension.filterHiddenApps
import com.selnotro.atwork.modules.app.manager.extension.mHiddenList
import com.selnotro.atwork.modules.app.service.checkOfflineDataUpdate
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.db.util.ListUtil
import com.w6s.ctxApp

class MyAppsRepository {

    fun fetchMyAppsFromRemote(context: Context): ArrayList<AppBundles> {
        val resp = AppSyncNetService.getInstance().fetchMyAppsSync(context, true)
        val myApps = ArrayList<AppBundles>()
        // A failed request, or a result of any other type, returns an empty list rather than
        // raising an error.
        if (resp.isRequestSuccess
            && resp.resultResponse is MyAppsOrRecentAppsResp) {
            val mAppsOrRecentAppsResponse = resp.resultResponse as MyAppsOrRecentAppsResp
            val myAppsList = mAppsOrRecentAppsResponse.result.myApps

            // Only the three IDs are copied; every other AppBundles field keeps its default.
            myAppsList.forEach { myApp ->
                val appBundles = AppBundles()
                appBundles.appId = myApp.appId
                appBundles.mBundleId = myApp.bundleId
                appBundles.mOrgId = myApp.orgId
                myApps.add(appBundles)
            }
        }
        return myApps
    }

    fun fetchNewAppsFromRemote(context: Context): List<AppBundles> {
        val appListRequestResult = AppSyncNetService.getInstance().fetchNewApps(context)
        val appBundleList = ArrayList<AppBundles>()
        if (appListRequestResult.isRequestSuccess) {
            val queryAppListInAppStoreResponse = appListRequestResult.resultResponse as QueryAppListInAppStoreResponse

            // Server hidden IDs are added to the shared mHiddenList and are not removed here, so
            // they also affect loadRecentUsedAppList.
            if (!ListUtil.isEmpty(queryAppListInAppStoreResponse.result.hiddenList)) {
                mHiddenList.apply {
                    addAll(queryAppListInAppStoreResponse.result.hiddenList)
                }
            }

            // 过滤被隐藏的应用
            val appList = if (!ListUtil.isEmpty(mHiddenList)) {
                // filterHiddenApps runs only when at least one ID is hidden; otherwise the server
                // list is used unchanged.
                queryAppListInAppStoreResponse.result.appList.filterHiddenApps()
            } else {
                queryAppListInAppStoreResponse.result.appList
            }

            // checkOfflineDataUpdate gets its own mutable copy of the filtered apps, with empty
            // lists for its other two parameters.
            val appListCache = mutableListOf<App>()
            appListCache.addAll(appList)
            checkOfflineDataUpdate(ctxApp, appListCache, arrayListOf(), arrayListOf())

            appList.forEach { app ->
                if (app.mComponentMode != 1 && !app.mBundles.isEmpty()) {
                    // Apps whose mComponentMode is 1, or that have no bundles, are skipped; the
                    // rest are converted and wrapped before their bundles are read.
                    val appCache = AppWrapHelper.transferApp(app)
                    AppBundles.wrapAppBundleData(appCache)
                    if (ListUtil.isEmpty(appCache.mBetaBundles)) {
                        // Without beta bundles, the app's bundles are taken as they are.
                        appBundleList.addAll(appCache.mBundles)
                    } else {
                        // 有 beta 版本时逐个检查并替换
                        appCache.mBundles.forEach {
                            // Each bundle goes through checkAndReplaceBetaBundle with the original
                            // app and its result is added, so the count still equals mBundles.
                            appBundleList.add(AppRefreshHelper.checkAndReplaceBetaBundle(app, it))
                        }
                    }
                }
            }

            return appBundleList
        }
        return appBundleList
    }
}
