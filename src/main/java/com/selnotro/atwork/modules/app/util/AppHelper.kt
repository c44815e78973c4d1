/*
 * Holds two app helpers: one checks a package name against the application's installed-app list,
 * and the other fills a TextView with a session's localized feature title.
 */
@file:JvmName("AppHelper")

package com.selnotro.atwork.modules.app.util

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.manager.extension.queryAppBundle
import com.w6s.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Returns false for an empty list, an empty name, or any exception thrown while reading the list.
 */
fun isAppInstalled(packageName: String): Boolean {
    var isInstalled = false
    try {
        val listApps: List<String> = AtworkApplicationLike.getInstalledApps()
        if (ListUtil.isEmpty(listApps) || TextUtils.isEmpty(packageName)) {
            return false
        }
        isInstalled = listApps.contains(packageName)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return isInstalled
}


fun getFeatureI18N(context: Context, textView: TextView, session: Session) {
    val totalAppId = session.id ?: ""
    val bundleId = session.entryId ?: ""
    val orgId = session.orgId ?: ""

    // The bundle query runs on the IO dispatcher and updates the view in the context's coroutine
    // scope. An empty title falls back to the session name, and errors are swallowed, leaving the
    // text unchanged. Missing ids are passed as empty strings.
    AppManager.getInstance().queryAppBundle(context, totalAppId, bundleId, orgId).flowOn(Dispatchers.IO).onEach {
        textView.text = if (!TextUtils.isEmpty(it?.getTitleI18n(context))) it?.getTitleI18n(context) else session.name
    }.catch {

    }.launchIn(context.coroutineScope)
}
