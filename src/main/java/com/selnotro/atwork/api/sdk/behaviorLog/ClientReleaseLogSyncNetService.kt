/*
 * Tells the server once that the app was installed on this device: the device, the domain, the
 * platform, the app's version and the system's.
 */
package com.selnotro.atwork.api.sdk.behaviorLog

import android.content.Context
import android.os.Build
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import org.json.JSONObject

class ClientReleaseLogSyncNetService {

    /**
     * Runs the post on the calling thread and needs no login user id or access token. On a network
     * success, the returned result holds the body parsed as BasicResponseJSON.
     */
    fun installLog(context: Context): HttpResult {
        // If the package lookup throws or has no versionName, an empty version is sent instead of
        // failing the log.
        val appVersion = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
        // Null build fields fall back to empty strings, so every key is still put into the body.
        val body = JSONObject()
            .put("device_id", AtworkConfig.getDeviceId())
            .put("domain_id", AtworkConfig.DOMAIN_ID)
            .put("platform", "ANDROID")
            .put("app_version", appVersion)
            .put("os_version", Build.VERSION.RELEASE ?: "")
            .put("device_model", Build.MODEL ?: "")
        val httpResult = HttpURLConnectionComponent.getInstance().postHttp(UrlConstantManager.getInstance().installLogUrl(), body.toString())
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON::class.java))
        }
        return httpResult
    }
}
