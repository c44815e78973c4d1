/*
 * Fetches the server's fingerprint records for the running APK synchronously. It reads the
 * package's MD5 and lowercases it, then fills it into the configured URL template. It performs a
 * GET and, only on network success, parses the body into an ApkVerifyInfoResponse and stores it
 * back on the same HttpResult.
 */
package com.selnotro.atwork.api.sdk.secure

import android.content.Context

import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.secure.model.response.ApkVerifyInfoResponse
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.utils.VerifyApkUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

/**
 * Apk fingerprint info
 */
object ApkVerifyInfoSyncNetService {

    /**
     * apk fingerprint info sync get
     *
     * @param context context used to read the apk md5
     * @return http result
     */
    fun getApkVerifyInfo(context: Context): HttpResult {
        val apkMd5Origin = VerifyApkUtil.getApkMd5(context)
        // Lowercased so the hash in the URL has one fixed case, whatever case the MD5 helper
        // returns.
        val apkMd5Lower = apkMd5Origin.lowercase()

        val apkVerifyInfoUrl = UrlConstantManager.getInstance().apkVerifyInfoUrl
        // The template takes the hash through a %s placeholder, e.g. a template ending in "md5=%s"
        // ends in "md5=" plus the lowercase hash.
        val targetUrl = String.format(apkVerifyInfoUrl, apkMd5Lower)

        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(targetUrl)
        // On failure nothing is parsed and the raw result is returned as is, so callers check
        // isNetSuccess first.
        if (httpResult.isNetSuccess) {
            val apkVerifyInfoResponse = NetGsonHelper.fromNetJson(httpResult.result, ApkVerifyInfoResponse::class.java)
            httpResult.result(apkVerifyInfoResponse)
        }
        return httpResult
    }
}
