/*
 * The apps the server asks to hide in the current org (filled when the access apps are fetched),
 * the filter that leaves them out, and a lookup of one app entry as a flow.
 */
package com.selnotro.atwork.modules.app.manager.extension

import android.content.Context
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.manager.AppManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CopyOnWriteArrayList

/** The ids of the apps hidden from the user. */
val mHiddenList: MutableList<String> = CopyOnWriteArrayList()

fun List<App>.filterHiddenApps(): List<App> = filterNot { mHiddenList.contains(it.mAppId) }

/**
 * The entry bundleId of the app appId, or null when the app has no such entry; the app is read
 * locally first unless forcedRemote. A failed lookup ends the flow with its error.
 */
fun AppManager.queryAppBundle(context: Context, appId: String, bundleId: String, orgCode: String?, forcedRemote: Boolean = false): Flow<AppBundles?> = flow {
    val multiResult = queryAppMultiResultSync(context, appId, orgCode, forcedRemote, false)
    val app = getAppFromMultiResult(multiResult) ?: throw com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler.toException(multiResult.httpResult)
    emit(app.mBundles.firstOrNull { it.mBundleId == bundleId })
}
