/*
 * Builds, as a cold Flow that emits one list, the bundles from the new-apps strategy requested
 * with 20. Each bundle is flagged with whether it also appears in the custom-strategy list and in
 * the click-event list. All queries run when the flow is collected, in the collector's context.
 */
package com.selnotro.atwork.modules.app.repository

import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.manager.model.GetAppListRequest
import com.selnotro.atwork.modules.app.fragment.AppCustomSortFragment
import com.selnotro.atwork.modules.app.manager.AppManager
import com.w6s.ctxApp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecentUpdateAppRepository {


    /**
     * 加载最近更新的应用
     */
    fun loadRecentUpdateApps(): Flow<ArrayList<AppBundles>> = flow {
        val appBundleList = AppManager.getInstance().getAppBundleList()
        val appListRequest = GetAppListRequest()
        // One request, limited to MAX_CUSTOM_APP_COUNT with strategy 2, is shared by the custom
        // and click-event queries.
        appListRequest.limit = AppCustomSortFragment.MAX_CUSTOM_APP_COUNT
        appListRequest.strategy = 2

        val newAppBundleList = AppManager.getInstance().getAppListInNewAppsStrategy(ctxApp, 20, appBundleList)
        val mCustomAppBundles = AppManager.getInstance().getAppListInCustomStrategyConsiderCustomer(ctxApp, appListRequest, appBundleList)
        val mCommonAppBundles = AppManager.getInstance().getAppClickEventStrategy(ctxApp, appListRequest)
        // Membership is matched on mBundleId alone. For example, a new bundle whose ID is in the
        // custom list but not the click-event list gets isAlsoMyApps true and isAlsoCommonApps
        // false. Each check scans a whole list, so the cost grows with both sizes.
        newAppBundleList.forEach { appBundle ->
            val isCustomApp = mCustomAppBundles!!.firstOrNull{it.mBundleId.equals(appBundle.mBundleId)} != null
            appBundle.isAlsoMyApps = isCustomApp
            val isCommonApp = mCommonAppBundles!!.firstOrNull{it.mBundleId.equals(appBundle.mBundleId)} != null
            appBundle.isAlsoCommonApps = isCommonApp
        }
        // A single emission, after which the flow completes.
        emit(newAppBundleList)
    }

}
