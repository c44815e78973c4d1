/*
 * Builds device-authentication values for POST requests: a nonce, a millisecond timestamp and an
 * HMAC-SHA1 signature keyed by publicKey over the request body's SHA-1, the nonce and the
 * timestamp. assemblePostHeaderMap returns these as X-WP-* headers together with the configured
 * device and domain IDs. The URL helpers reuse that one header map, lowercase its keys, and hand
 * it to UrlHandleHelper.addParams for each URL. The single-URL variants wrap the list version.
 */
@file:JvmName("DeviceRequestAuth")

package com.selnotro.atwork.api.sdk.auth.device

import android.net.Uri
import android.util.Log

import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.selnotro.atwork.infrastructure.utils.encryption.SHA
import com.selnotro.atwork.infrastructure.utils.encryption.nonce

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

// 工作圈设备认证

const val ENCRYPT_KEY_ANDROID = "ENCRYPT_KEY_PLACEHOLDER"

/**
 * 生成签名: 将签名列表排序后拼接, 再做 HMAC-SHA1
 *
 * @return 签名字符串
 */
@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun generateSignature(publicKey: String, signatureList:List<String>): String {
    // Sorts the parts lexicographically before joining them, so the order in which they are passed
    // does not change the result: ["b1","a2","170"] becomes "170a2b1". reduce throws on an empty
    // list, and the only caller here passes three items.
    val dataSort = "${signatureList.sorted().reduce { acc, s -> "$acc$s" }}"

    Log.e("encrypt", "sort:$dataSort")
    return SHA.hmacSha1ToString(publicKey, inputString = dataSort)
}

/**
 * 组装设备认证的媒体信息, 用于post请求的header中进行设备身份校验
 */
@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun assemblePostHeaderMap(pNonce: String = "", publicKey: String, requestData: String): Map<String, String> {
    // An empty pNonce, which is the default, produces a freshly generated nonce; any other value
    // is sent and signed unchanged.
    val nonceFinal = pNonce.ifEmpty { nonce() }
    val currentTime = TimeUtil.getCurrentTimeInMillis()
    val timestamp = currentTime.toString()
    val deviceId = AtworkConfig.DEVICE_ID
    val domainId = AtworkConfig.DOMAIN_ID

    // The body is hashed with SHA-1 first, so the signature covers its digest plus the nonce and
    // timestamp; the same nonce and timestamp strings are placed in the headers below.
    val signature = generateSignature(
        publicKey,
        arrayListOf(SHA.sha1ToString(requestData), nonceFinal, timestamp)
    )

    // Only the device ID is URI-encoded; the other values go in as they are.
    return hashMapOf(
        "X-WP-DEVICE-ID" to Uri.encode(deviceId),
        "X-WP-NONCE" to nonceFinal,
        "X-WP-TIMESTAMP" to timestamp,
        "X-WP-SIGNATURE" to signature,
        "X-WP-DOMAIN" to domainId
    )
}

/**
 * 组装设备认证的媒体信息, 用于post请求的链接拼接字符
 */
@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun assembleUrlsWithPostParams(pNonce: String = "", publicKey: String, requestData: String, urls: List<String>): Map<String, String> {
    // The header map is built once, so every URL receives the same nonce, timestamp and signature;
    // keys are lowercased first, so X-WP-NONCE becomes x-wp-nonce.
    return assemblePostHeaderMap(pNonce,publicKey,requestData).toMutableMap().let { paramsMap ->
        val lowerCaseMap = paramsMap.mapKeysTo(LinkedHashMap(paramsMap.size)) { (key, _) -> key.lowercase() }


        val resultBuild: MutableMap<String, String> = mutableMapOf()
        // Results are keyed by the original URL, so duplicate entries in urls collapse into a
        // single map entry.
        urls.forEach { url ->
            UrlHandleHelper.addParams(url, lowerCaseMap).run {
                resultBuild[url] = this
            }
        }
        return resultBuild
    }
}

/**
 * 组装设备认证的媒体信息, 用于post请求的链接拼接字符
 */
@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun assembleUrlsWithPostParams(pNonce: String = "", publicKey: String, requestData: String, url: String): Map<String, String> {
    return assembleUrlsWithPostParams(pNonce, publicKey, requestData, listOf(url))
}

/**
 * 组装设备认证的媒体信息, 用于post请求的链接拼接字符
 */
@Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
fun assembleUrlWithPostParams(pNonce: String = "", publicKey: String, requestData: String, url: String): String {
    // getValue cannot miss here, because the overload it calls stores its only result under this
    // same url key.
    return assembleUrlsWithPostParams(pNonce, publicKey,requestData, url).getValue(url)
}
