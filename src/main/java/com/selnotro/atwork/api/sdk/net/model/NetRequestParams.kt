/*
 * Gson-mapped description of an HTTP request: url, parameter data, headers, timeout in
 * milliseconds (30000 by default) and method, with helpers that decide on body and Content-Type
 * handling.
 */
package com.selnotro.atwork.api.sdk.net.model

import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.google.gson.annotations.SerializedName

class NetRequestParams(@SerializedName("url") var url: String = "",
                       @SerializedName("data") var data: Map<String, String> = HashMap(),
                       @SerializedName("header") var header: HashMap<String, String> = HashMap(),
                       var additionalHeader: HashMap<String, List<String>>?,
                       @SerializedName("timeout") var timeout: Int = 30 * 1000,
                       @SerializedName("method") var method: String = "GET") {

    var requestId: String? = null

    var needAuth: Boolean = true

    /**
     * Rewrites url in place, with data added as parameters by UrlHandleHelper.
     */
    fun reAssembleUrl() {
        url = UrlHandleHelper.addParams(url, data)
    }

    fun needBody() = !noNeedBody()

    /**
     * The method match ignores case, so "get" or "Delete" also mean no body.
     */
    fun noNeedBody() = when {
        "GET".equals(method, true) -> true
        "DELETE".equals(method, true) -> true
        else -> false
    }

    fun noContentType(): Boolean {
        // True only if no key in either header map appears, ignoring case, inside "Content-Type".
        return header.keys.plus(additionalHeader?.keys ?: emptySet()).all { "Content-Type".contains(it, true).not() }
    }
}
