/*
 * Off-main-thread work on the stored apps: searching them by name (the answer comes back on the
 * main thread with the search key it was asked with) and taking apps or single entries out.
 */
package com.selnotro.atwork.modules.app.dao

import android.os.Handler
import android.os.Looper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.velbevan.db.service.repository.AppRepository
import com.velbevan.threadGear.DbThreadPoolExecutor

class AppDaoService {

    fun interface OnSearchAppsListener {
        fun onResult(searchKey: String, apps: List<App>)
    }

    /** The apps of orgId (the current org when null) whose name holds searchValue, case aside. */
    fun searchApps(searchKey: String, searchValue: String, orgId: String?, listener: OnSearchAppsListener) {
        DbThreadPoolExecutor.getInstance().execute {
            val context = BaseApplicationLike.baseContext
            val org = orgId ?: PersonalShareInfo.getInstance().getCurrentOrg(context)
            val apps = AppRepository.getInstance().queryAppsByOrgId(org)
                .filter { it.getTitleI18n(context).orEmpty().contains(searchValue, ignoreCase = true) }
            Handler(Looper.getMainLooper()).post { listener.onResult(searchKey, apps) }
        }
    }

    /** Takes the app out of the table of orgId; call it off the main thread. */
    fun removeApp(appId: String, orgId: String?) {
        AppRepository.getInstance().removeApp(appId, orgId)
    }

    /**
     * Takes the entry bundleId out of the stored app appId of the current org, and the app with
     * its last entry; onDone then runs on the main thread.
     */
    fun removeAppBundle(appId: String, bundleId: String, onDone: (() -> Unit)?) {
        DbThreadPoolExecutor.getInstance().execute {
            val org = PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext)
            AppRepository.getInstance().queryAppsByOrgId(org).firstOrNull { it.mAppId == appId }?.let { app ->
                app.mBundles.removeAll { it.mBundleId == bundleId }
                if (app.mBundles.isEmpty()) {
                    AppRepository.getInstance().removeApp(appId, org)
                } else {
                    AppRepository.getInstance().saveApps(org, listOf(app))
                }
            }
            onDone?.let { Handler(Looper.getMainLooper()).post(it) }
        }
    }

    companion object {
        private val instance = AppDaoService()

        @JvmStatic
        fun getInstance(): AppDaoService = instance
    }
}
