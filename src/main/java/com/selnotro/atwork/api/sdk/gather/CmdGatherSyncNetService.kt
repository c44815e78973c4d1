/*
 * Posts a string body to a URL through the shared HttpURLConnectionComponent; the context argument
 * is not used.
 */
package com.selnotro.atwork.api.sdk.gather

import android.content.Context

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

object CmdGatherSyncNetService {

    @JvmStatic
    fun postData(context: Context, dataUrl: String, data: String): HttpResult {

        // The !! throws a NullPointerException instead of returning null when postHttp yields
        // null.
        return HttpURLConnectionComponent.getInstance().postHttp(dataUrl, data)!!
    }
}
