/*
 * Acts as one interceptor that fans out to every registered one: URLs are rewritten in a chain,
 * each step receiving the previous output, and header maps are merged.
 */
package com.selnotro.atwork.api.sdk.net.spi

import java.util.HashMap

object HookHttpRequestHandler: IHttpRequestInterceptor {

    private val httpRequestInterceptorMap : HashMap<String, IHttpRequestInterceptor> = HashMap()

    fun registerHttpRequestInterceptor(httpRequestInterceptor: IHttpRequestInterceptor) {
        // Keyed by name(), so a second interceptor with the same name replaces the first.
        httpRequestInterceptorMap[httpRequestInterceptor.name()] = httpRequestInterceptor
    }

    fun unregisterHttpRequestInterceptor(key: String) {
        httpRequestInterceptorMap.remove(key)
    }

    override fun requestUrl(originalUrl: String):String {
        var resultUrl = originalUrl
        for (value in httpRequestInterceptorMap.values) {
            resultUrl = value.requestUrl(resultUrl)
        }
        return resultUrl
    }

    override fun requestHeader(originalUrl: String, header: Map<String, String>?): Map<String, List<String>>? {
        var result : HashMap<String, List<String>>? = null
        for (value in httpRequestInterceptorMap.values) {
            // Null or empty maps are skipped; clashing keys keep the value from the interceptor
            // visited later, and null is returned if none contributed.
            val valueResult = value.requestHeader(originalUrl, header)?.takeUnless{
                it.isEmpty()
            } ?: continue
            if (null == result) {
                result = HashMap()
            }
            result.putAll(valueResult)
        }
        return result
    }

    override fun name(): String {
        return "handler"
    }


}
