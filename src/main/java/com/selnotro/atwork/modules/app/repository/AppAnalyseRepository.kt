/*
 * Reads and writes app recent-use records through AppAnalyseDBRepository. Loading turns each
 * stored app, bundle and org ID set back into an AppBundles through AppRepository, in the order
 * the query returns. It skips hidden apps, bundles that cannot be found and bundles that are not
 * light apps. Saving stamps the bundle's IDs and domain with the current time.
 */
package com.selnotro.atwork.modules.app.repository

import com.velbevan.db.service.repository.AppAnalyseDBRepository
import com.velbevan.db.service.repository.AppRepository
import com.selnotro.atwork.infrastructure.model.app.AppAnalyse
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.app.manager.extension.mHiddenList

class AppAnalyseRepository {

    /**
     * 加载最近使用的应用列表
     */
    fun loadRecentUsedAppList(): ArrayList<AppBundles> {
        val appBundleList = ArrayList<AppBundles>()
        val recentUsedAppAnalyses = AppAnalyseDBRepository.getInstance().queryRecentUsedAppIds()
        // No records gives a new empty list, never null.
        if (ListUtil.isEmpty(recentUsedAppAnalyses)) {
            return appBundleList
        }
        recentUsedAppAnalyses.forEach { appAnalyse ->

            if (mHiddenList.contains(appAnalyse.appId)) {
                //跳过隐藏应用
                return@forEach
            }

            // Example: three records, one hidden and one resolving to a non-light bundle, yield a
            // single bundle; a null lookup is dropped silently.
            AppRepository.getInstance().queryAppBundle(appAnalyse.appId, appAnalyse.bundleId, appAnalyse.orgId)?.apply {
                if (isLightAppBundle) {
                    appBundleList.add(this)
                }
            }
        }
        return appBundleList
    }

    /**
     * 将最近使用的应用 数据 存入 数据库
     */
    fun setAppBundleAnalyse(appBundles: AppBundles): AppAnalyse {
        val appAnalyse = AppAnalyse()
        appAnalyse.appId = appBundles.appId
        appAnalyse.bundleId = appBundles.mBundleId
        appAnalyse.orgId = appBundles.mOrgId
        // Uses the configured domain when the bundle carries none.
        appAnalyse.domainId = appBundles.appDomainId ?: AtworkConfig.DOMAIN_ID
        appAnalyse.recentUseTime = TimeUtil.getCurrentTimeInMillis()
        // Saves or updates the record, then returns that same object to the caller.
        AppAnalyseDBRepository.getInstance().saveOrUpdateRecentUseAppId(appAnalyse)
        return appAnalyse
    }

}
