/*
 * App lookups for coroutines and views, removal of an app (server, then the local table), the
 * light apps whose offline package is loading, the checks run before such a package is
 * loaded (the user confirms a download over mobile data, and apps whose package changed are
 * loaded again), and the name and size of a local file a web app sends.
 */
package com.selnotro.atwork.modules.app.service

import android.app.Activity
import android.content.Context
import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.model.InstallOrDeleteAppJSON
import com.selnotro.atwork.api.sdk.app.model.InstallOrRemoveAppResponseJson
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil
import com.selnotro.atwork.manager.DataPackageManager
import com.selnotro.atwork.modules.app.dao.AppDaoService
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.vpn.service.CommonOnVpnCheckOpenListenerImpl
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.velbevan.db.service.repository.AppRepository
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The ids of the app entries whose offline package is being loaded now. */
val appBundleOfflineDataLoadingList: MutableList<String> = CopyOnWriteArrayList()

/**
 * What a view shows while an app is looked up for it. A matchRefreshKey of false drops a late
 * answer; null (the default) lets it through.
 */
interface AppUIRefreshEventObserver {
    fun refreshUIPlaceholder()

    fun refreshUISuccess(app: App)

    fun refreshUIFail()

    fun matchRefreshKey(): Boolean? = null
}

fun View.refreshAppUI(appId: String, orgCode: String?, observer: AppUIRefreshEventObserver) =
    AppUIService.refreshAppUI(this, appId, orgCode, observer)

suspend fun AppManager.queryAppOrNullSuspend(context: Context, appId: String?, orgCode: String? = null, forceRemote: Boolean = false): App? {
    if (appId.isNullOrEmpty()) {
        return null
    }
    return withContext(Dispatchers.IO) {
        getAppFromMultiResult(queryAppMultiResultSync(context, appId, orgCode, forceRemote, false))
    }
}

suspend fun AppManager.queryAppLocalOrNullSuspend(appId: String?): App? =
    withContext(Dispatchers.IO) { queryAppLocalSync(appId) }

/** The robots among the apps the user may open in the current org. */
suspend fun AppManager.queryAllAccessBotsSuspend(): List<App> = withContext(Dispatchers.IO) {
    AppRepository.getInstance().queryAccessApps(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
        .filter { it.mIsRobot }
}

/**
 * Removes the app for the user through the server, then from the local table; block runs after
 * both (see RemoveAppResponseCallback). A failed request only closes the progress dialog and
 * tells the error.
 */
fun Activity.doRemoveApp(app: App, appBundles: AppBundles, block: (() -> Unit)?) {
    val progress = ProgressDialogHelper(this)
    progress.show()
    val entrances = InstallOrDeleteAppJSON.AppEntrances().apply {
        mAppId = app.mAppId
        mEntries = app.mBundles.map { it.mBundleId }
    }
    val request = InstallOrDeleteAppJSON.createInstance(listOf(entrances), app.mOrgId, false, false)
    val callback = RemoveAppResponseCallback(progress, appBundles, this, app, block)
    HighPriorityCachedTreadPoolExecutor.getInstance().execute {
        val httpResult = AppSyncNetService.getInstance().installOrRemoveAppFromRemote(this, request)
        BaseApplicationLike.runOnMainThread {
            if (httpResult.isRequestSuccess) {
                callback.invoke(httpResult.resultResponse as InstallOrRemoveAppResponseJson)
            } else {
                progress.dismiss()
                ErrorHandleUtil.handleError(httpResult.resultResponse?.status ?: httpResult.status,
                    httpResult.resultResponse?.message ?: httpResult.error)
            }
        }
    }
}

/** Takes the app out of the local table and the memory cache, then runs onDone on the main thread. */
internal fun removeAppDb(app: App, onDone: () -> Unit) {
    HighPriorityCachedTreadPoolExecutor.getInstance().execute {
        AppDaoService.getInstance().removeApp(app.mAppId, app.mOrgId)
        BaseApplicationLike.runOnMainThread { onDone() }
    }
}

/**
 * Over Wi-Fi the listener goes on at once; over mobile data the user first confirms that the
 * light app's offline package may be downloaded.
 */
fun Context.checkLightAppOfflineDataInCellularData(appBundles: AppBundles, listener: CommonOnVpnCheckOpenListenerImpl) {
    if (NetworkStatusUtil.isWifiConnectedOrConnecting(this)) {
        listener.ojbk()
        return
    }
    AtworkAlertDialog(this)
        .setTitleText(R.string.light_app_offline_data_cellular_title)
        .setContent(getString(R.string.light_app_offline_data_cellular_content, appBundles.getTitleI18n(this)))
        .setClickBrightColorListener {
            it.dismiss()
            listener.ojbk()
        }
        .show()
}

/**
 * Loads again the offline packages of the light apps among apps that need it (none unpacked for
 * their current package), unless one is loading already. The ids started are added to
 * loadingIds, those that need nothing to upToDateIds.
 */
fun checkOfflineDataUpdate(context: Context, apps: List<App>, loadingIds: ArrayList<String>, upToDateIds: ArrayList<String>) {
    val appManager = AppManager.getInstance()
    apps.flatMap { it.mBundles }
        .filter { it.isLightAppBundle() }
        .forEach { bundle ->
            if (!appManager.useOfflinePackageNeedReLoad(bundle)) {
                upToDateIds.add(bundle.mBundleId)
                return@forEach
            }
            if (appBundleOfflineDataLoadingList.contains(bundle.mBundleId)) {
                return@forEach
            }
            loadingIds.add(bundle.mBundleId)
            BaseApplicationLike.runOnMainThread {
                DataPackageManager.loadData(context, bundle, OfflineDataLoadListener(bundle.mBundleId))
            }
        }
}

/** The name and size of a local file to be sent. */
class MediaFileInfo(val name: String, val size: Long)

/** The name and size of the file at path; null when there is no such file. */
fun getMediaInfo(path: String?): Flow<MediaFileInfo?> = flow {
    val file = path?.let { File(it) }
    emit(if (file?.isFile == true) MediaFileInfo(file.name, file.length()) else null)
}
