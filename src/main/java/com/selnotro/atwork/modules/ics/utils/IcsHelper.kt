/*
 * Turns a click on an ICS entry into an open web page, sometimes after fetching a zipped bundle
 * into the web cache. onIcsClicked picks a route from key/value settings. onBundleMediaDownload
 * checks the cache and running downloads, hands the zip to DataPackageManager, and on success
 * builds the final URL and opens WebViewActivity. openCommonWebView opens a plain page with
 * sharing off.
 */
package com.selnotro.atwork.modules.ics.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.manager.DataPackageManager
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.module.ics.Ics

import java.io.File
import java.util.UUID

const val ICS_KEY_BUNDLE_MEDIA = "bundle_media"
const val ICS_KEY_BUNDLE_MEDIA_BACKUP = "bundle_media_backup"
const val ICS_KEY_GATEWAY = "gateway"

/**
 * Route order: a bundle_media id plus a gateway wins, then a bundle_media_backup URL plus a
 * gateway, then a bare gateway. With empty channelSetting, only a gateway in the top-level
 * settings is tried, and when nothing matches nothing happens.
 */
fun onIcsClicked(activity: Activity, ics: Ics) {
    if (ics.channelSetting.settings.isNotEmpty()) {
        val gateway = ics.channelSetting.settings.find { it.key == ICS_KEY_GATEWAY }
        val bundleMedia = ics.channelSetting.settings.find { it.key == ICS_KEY_BUNDLE_MEDIA }
        if (bundleMedia != null && !TextUtils.isEmpty(bundleMedia.value) && gateway != null && !TextUtils.isEmpty(gateway.value)) {
            val token = LoginUserInfo.getInstance().getLoginUserAccessToken(appContext)
            val fileId = bundleMedia.value
            val bundleUrl: String = String.format(UrlConstantManager.getInstance().V2_getDownloadUrl(), bundleMedia.value, token)
            onBundleMediaDownload(activity, ics, fileId, bundleUrl, gateway.value)
            return
        }

        val bundleMediaBackup = ics.channelSetting.settings.find { it.key == ICS_KEY_BUNDLE_MEDIA_BACKUP }
        if (bundleMediaBackup != null && !TextUtils.isEmpty(bundleMediaBackup.value) && gateway != null && !TextUtils.isEmpty(gateway.value)) {
            // A backup URL has no file id, so a fresh random UUID serves as the key and each click
            // gets its own cache folder.
            val key = UUID.randomUUID().toString()
            onBundleMediaDownload(activity, ics, key, bundleMediaBackup.value, gateway.value)
            return
        }


        if (gateway != null) {
            openCommonWebView(appContext, gateway.value)
            return
        }
    } else {
        if (ics.settings.isEmpty()) {
            return
        }
        val gatewayUrl = ics.settings.find { it.key == ICS_KEY_GATEWAY }
        if (gatewayUrl != null) {
            openCommonWebView(appContext, gatewayUrl.value)
            return
        }
    }
}


/**
 * downloadMd5 names both the folder and the zip: key abc gives webCacheDir/abc/ for the unpacked
 * files and webCacheDir/abc.zip for the download.
 */
fun onBundleMediaDownload(activity: Activity, ics: Ics, downloadMd5: String, downloadUrl: String, openUrl: String) {
    val fileServerCachePath = AtWorkDirUtils.getInstance().webCacheDir + File.separator + downloadMd5 + File.separator
    // If the folder webCacheDir/abc/abc exists, the page opens without a download; if a download
    // under the same key is running, the method returns early and no page opens.
    val hasCache = File(fileServerCachePath + downloadMd5).let { it.exists() && it.isDirectory }

    if (MediaCenterHttpURLConnectionUtil.getInstance().isDownloading(downloadMd5)) {
        return
    }

    val downloadBundlePath = AtWorkDirUtils.getInstance().webCacheDir + File.separator + downloadMd5 + ".zip"

    val progressDialog = ProgressDialogHelper(activity)
    val listener = object : DataPackageManager.OnLoadDataListener {
        override fun onStart() {
            progressDialog.show()
        }

        override fun onSuccess() {
            progressDialog.dismiss()
            var safeUrl = openUrl

            safeUrl = if (safeUrl.contains("?")) {
                "${safeUrl}&ics_media_id=${downloadMd5}"
            } else {
                "${safeUrl}?ics_media_id=${downloadMd5}"
            }

            // Each top-level setting fills placeholders written as {{key}}. The check ignores case
            // but replace does not, so only an exact-case placeholder is substituted.
            ics.settings.forEach {
                val globalKey = "{{${it.key}}}"
                if (safeUrl.contains(globalKey, true)) {
                    safeUrl = safeUrl.replace(globalKey, it.value)
                }
            }

            val action = WebViewControlAction.newAction().setTitle(ics.showName).setUrl(safeUrl)

            activity.startActivity(WebViewActivity.getIntent(activity, action))
        }

        override fun onError() {
            progressDialog.dismiss()
            ErrorHandleUtil.handleError(-1, "")
        }

        override fun downloadProgress(progress: Double, size: Double) {

        }

    }
    if (hasCache) {
        listener.onSuccess()
        return
    }
    DataPackageManager.loadData(appContext, downloadMd5, downloadUrl, downloadBundlePath, fileServerCachePath, listener)
}


fun openCommonWebView(context: Context, url: String) {
    val action = WebViewControlAction.newAction().setUrl(url).setNeedShare(false)


    val intent = WebViewActivity.getIntent(AtworkApplicationLike.baseContext, action)
    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, while the intent
    // itself is always built on the application base context.
    if (context !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    context.startActivity(intent)
}
