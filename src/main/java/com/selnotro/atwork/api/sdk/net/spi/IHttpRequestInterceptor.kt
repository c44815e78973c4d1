/*
 * Contract for hooks that rewrite a request URL and supply extra headers, each identified by name.
 */
package com.selnotro.atwork.api.sdk.net.spi

interface IHttpRequestInterceptor {

    fun name(): String

    fun requestUrl(originalUrl: String): String

    fun requestHeader(originalUrl: String, header: Map<String, String>?): Map<String, List<String>>?
}
