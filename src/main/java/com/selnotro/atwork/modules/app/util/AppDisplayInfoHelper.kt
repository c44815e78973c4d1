/*
 * Shows an app's name and avatar in an optional TextView and ImageView. The app comes from the
 * passed-in object first, then the app cache, then a background query. The first view present gets
 * a fresh UUID tag, so a late query result is dropped if that view has since been rebound to
 * another request. A query that finds no app shows the fallback name and the default icon, and two
 * response statuses also block further queries for that id. If a bundle id is given and the app
 * has that bundle, the bundle's title and avatar replace the app's own.
 */
@file:JvmName("AppDisplayInfoHelper")

package com.selnotro.atwork.modules.app.util

import android.os.AsyncTask
import com.velbevan.cache.AppCache
import com.velbevan.threadGear.ImageThreadPoolExecutor
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.RequestRemoteInterceptor
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.manager.model.MultiResult
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import java.util.UUID

fun displayAppInfo(displayParams: AppDisplayInfoParams) {
    val viewTag = UUID.randomUUID().toString()
    // Does nothing when neither view is set; the name view is preferred as the carrier of the tag.
    val targetView = displayParams.tvNameView ?: (displayParams.ivAvatarView ?: return)
    targetView.tag = viewTag
    val context = targetView.context


    // A passed-in app takes priority over the cache, and no query is made for it.
    val appFastGet = displayParams.app ?: AppCache.getInstance().getAppCache(displayParams.appId)
    if (appFastGet != null) {
        displayAppInfoFastGet(appFastGet, displayParams)
        return
    }


    if (StringUtils.isEmpty(displayParams.appId)) {
        displayAppInfoFallback(displayParams)
        return
    }


    val appId = displayParams.appId!!
    val interceptRequestId = "displayAppInfo_" + appId
    // While the interceptor rejects the id within a 120000 ms window, only the fallback is shown.
    // An id that is allowed is removed from the interceptor before the query starts.
    if (!RequestRemoteInterceptor.checkLegal(interceptRequestId, 120 * 1000L)) {
        LogUtil.e("displayAppInfo -> 请求被拦截, 需等待2分钟")
        displayAppInfoFallback(displayParams)
        return
    } else {
        RequestRemoteInterceptor.removeInterceptRequestId(interceptRequestId)
    }

    // Clearing the name and showing the default icon keeps the previous binding's content off
    // screen while the query runs.
    displayParams.tvNameView?.text = ""
    displayParams.ivAvatarView?.let {
        ImageCacheHelper.setImageResource(it, R.mipmap.w6s_skin_img_icon_app_default)
    }

    // Runs on the shared image thread pool, so several lookups can be in flight at once.
    object : AsyncTask<Void, Void, MultiResult<App>>() {

        override fun doInBackground(vararg params: Void?): MultiResult<App> {
            return AppManager.getInstance().queryAppMultiResultSync(context, appId, displayParams.orgCode, false, true)

        }

        override fun onPostExecute(multiResult: MultiResult<App>) {
            // the view has been bound to another request meanwhile
            if (viewTag != targetView.tag) {
                return
            }

            val app = AppManager.getInstance().getAppFromMultiResult(multiResult)

            if (null != app) {
                displayAppInfoFastGet(app, displayParams)
                return
            }

            // stop requesting this app for a while on these error statuses
            if (multiResult.httpResult.resultResponse?.status == 202102) {
                RequestRemoteInterceptor.addInterceptRequestId(interceptRequestId)
            } else if (multiResult.httpResult.resultResponse?.status == 205111) {
                RequestRemoteInterceptor.addInterceptRequestId(interceptRequestId)
            }

            LogUtil.e("multiResult.httpResult.result ->  $interceptRequestId")
            displayAppInfoFallback(displayParams)
        }
    }.executeOnExecutor(ImageThreadPoolExecutor.getInstance())

}

private fun displayAppInfoFallback(displayParams: AppDisplayInfoParams) {
    displayParams.tvNameView?.text = displayParams.fallbackName
    displayParams.ivAvatarView?.let {
        ImageCacheHelper.setImageResource(it, R.mipmap.w6s_skin_img_icon_app_default)
    }
}

private fun displayAppInfoFastGet(appFastGet: App, displayParams: AppDisplayInfoParams) {
    // Only the context is needed here, taken from whichever view exists.
    val view = displayParams.tvNameView ?: (displayParams.ivAvatarView ?: return)
    val context = view.context

    if (!StringUtils.isEmpty(displayParams.bundleId)) {
        val appBundle = appFastGet.getBundle(displayParams.bundleId)
        if (appBundle != null) {
            displayAppInfo(displayParams, appBundle.getTitleI18n(context), appBundle.avatar)
            return
        }
    }

    displayAppInfo(displayParams, appFastGet.getTitleI18n(context), appFastGet.avatar)
}

/**
 * The name is written even when it is null, which clears the text. An empty avatar leaves the
 * current image, such as the default icon, in place.
 */
fun displayAppInfo(params: AppDisplayInfoParams, name: String? = null, avatar: String? = null) {
    params.tvNameView?.text = name

    if (StringUtils.isEmpty(avatar)) {
        return
    }

    params.ivAvatarView?.let {
        AvatarHelper.setAppAvatarByAvaId(it, avatar, true, true)
    }
}
