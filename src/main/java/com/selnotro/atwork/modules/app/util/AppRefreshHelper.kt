/*
 * Keeps the stored app list in step with the server and orders apps for the app screens:
 * refreshAppAbsolutely fetches the apps the user may open in the current org, notes the hidden
 * ones, stores the rest and tells the screens; sortApp orders apps by name, or groups their
 * entries under their category titles; a beta entry of an app takes the place of its release.
 */
package com.selnotro.atwork.modules.app.util

import android.content.Context
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.responseJson.QueryAppListInAppStoreResponse
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.app.GroupAppItem
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.manager.extension.filterHiddenApps
import com.selnotro.atwork.modules.app.manager.extension.mHiddenList
import com.velbevan.db.service.repository.AppRepository
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import java.text.Collator
import java.util.Locale

object AppRefreshHelper {

    private val collator: Collator = Collator.getInstance(Locale.CHINA)

    /** Fetches the current org's apps from the server, stores them and refreshes the app screens. */
    @JvmStatic
    fun refreshAppAbsolutely() {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute {
            val context = BaseApplicationLike.baseContext
            val httpResult = AppSyncNetService.getInstance().fetchNewApps(context)
            if (!httpResult.isRequestSuccess) {
                return@execute
            }
            val result = (httpResult.resultResponse as QueryAppListInAppStoreResponse).result
            mHiddenList.clear()
            mHiddenList.addAll(result.hiddenList)
            val org = PersonalShareInfo.getInstance().getCurrentOrg(context)
            val stored = AppRepository.getInstance().queryAppsByOrgId(org)
            val apps = result.appList.filterHiddenApps()
            App.batchTransferKindAccessType(apps)
            stored.filter { old -> apps.none { it.mAppId == old.mAppId } }
                .forEach { AppRepository.getInstance().removeApp(it.mAppId, org) }
            AppRepository.getInstance().saveApps(org, apps)
            AppEventDispatcher.dispatchAndRefreshAppHeavily()
        }
    }

    /** Orders apps by their shown name, in place when the list can be changed. */
    @JvmStatic
    fun sortApp(apps: List<App>) {
        val context = BaseApplicationLike.baseContext
        (apps as? MutableList<App>)?.sortWith { a, b -> collator.compare(a.getTitleI18n(context).orEmpty(), b.getTitleI18n(context).orEmpty()) }
    }

    /**
     * The entries of apps grouped by category: per category a title row (type 0) followed by one
     * row (type 1) holding its entries, categories and entries in name order.
     */
    @JvmStatic
    fun sortApp(context: Context, apps: List<App>): ArrayList<GroupAppItem> {
        val groups = ArrayList<GroupAppItem>()
        apps.flatMap { it.mBundles }
            .groupBy { it.getCategoryNameI18n(context).orEmpty() }
            .toSortedMap { a, b -> collator.compare(a, b) }
            .forEach { (category, bundles) ->
                groups.add(GroupAppItem().apply {
                    type = 0
                    title = category
                })
                groups.add(GroupAppItem().apply {
                    type = 1
                    title = category
                    mAppBundleList = ArrayList(bundles.sortedWith { a, b -> collator.compare(a.getTitleI18n(context).orEmpty(), b.getTitleI18n(context).orEmpty()) })
                })
            }
        return groups
    }

    /** The app's beta entry with the id of bundle if it has one, else bundle. */
    @JvmStatic
    fun checkAndReplaceBetaBundle(app: App, bundle: AppBundles): AppBundles =
        app.mBetaBundles?.firstOrNull { it.mBundleId == bundle.mBundleId } ?: bundle
}
