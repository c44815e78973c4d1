/*
 * Fetches an access token for the speech gateway from Aliyun's CreateToken API with the configured
 * key id and secret. The request is signed the way Aliyun's RPC APIs are: the parameters sorted
 * and percent-encoded, an HMAC-SHA1 over "GET&/&<parameters>" keyed by "<secret>&". Returns the
 * token id, or null when no key is configured or the call failed.
 */
package com.velbevan.voice.aliyun.nui

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CreateToken {

    private const val META_URL = "https://nls-meta.cn-shanghai.aliyuncs.com/"

    @JvmStatic
    fun createToken(keyId: String?, keySecret: String?): String? {
        if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(keySecret)) {
            return null
        }
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
        val params = sortedMapOf(
            "AccessKeyId" to keyId!!,
            "Action" to "CreateToken",
            "Format" to "JSON",
            "RegionId" to "cn-shanghai",
            "SignatureMethod" to "HMAC-SHA1",
            "SignatureNonce" to UUID.randomUUID().toString(),
            "SignatureVersion" to "1.0",
            "Timestamp" to timestamp,
            "Version" to "2019-02-28"
        )
        val query = params.entries.joinToString("&") { "${percentEncode(it.key)}=${percentEncode(it.value)}" }
        val stringToSign = "GET&${percentEncode("/")}&${percentEncode(query)}"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec("$keySecret&".toByteArray(Charsets.UTF_8), "HmacSHA1"))
        val signature = Base64.encodeToString(mac.doFinal(stringToSign.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

        val result = HttpURLConnectionComponent.getInstance().getHttp("$META_URL?Signature=${percentEncode(signature)}&$query")
        if (!result.isNetSuccess) {
            return null
        }
        return try {
            Gson().fromJson(result.result, TokenResp::class.java)?.token?.id?.takeIf { it.isNotEmpty() }
        } catch (e: JsonParseException) {
            null
        }
    }

    private fun percentEncode(value: String): String =
        URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

    private class TokenResp(
        @SerializedName("Token") val token: Token? = null
    )

    private class Token(
        @SerializedName("Id") val id: String? = null,
        @SerializedName("ExpireTime") val expireTime: Long = 0
    )
}
