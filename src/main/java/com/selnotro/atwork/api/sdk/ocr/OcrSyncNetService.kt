/*
 * Builds OCR request URLs by formatting the logged-in user's access token into configured URL
 * templates, then posts a JSON body through the shared HTTP component and returns its result
 * unchanged. The first call serializes an OcrApiRequest as it is, while the second builds the body
 * by hand from OcrV2Params and an image string.
 */
package com.selnotro.atwork.api.sdk.ocr

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.ocr.model.OcrApiRequest
import com.selnotro.atwork.api.sdk.ocr.model.OcrV2Params
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import org.json.JSONArray
import org.json.JSONObject

class OcrSyncNetService {

    fun postOcrSync(context: Context, ocrApiRequest: OcrApiRequest): HttpResult {
        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        val url = String.format(UrlConstantManager.getInstance().octUrl, accessToken)
        LogUtil.e("post url $url")
        return HttpURLConnectionComponent.getInstance().postHttp(url,
                JsonUtil.toJson(ocrApiRequest))
    }

    fun postOrcSyncV2(context: Context, params: OcrV2Params, imageData: String): HttpResult {
        val accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        // Template arguments are positional, so this order must match the placeholders of
        // ocrUrlV2.
        val url = String.format(UrlConstantManager.getInstance().ocrUrlV2,
            params.serviceType,
            params.functionName,
            params.method,
            accessToken
        )
        // Resulting shape: {"file": imageData, "body": [{"key": k, "value": v}, ...]}, with one
        // entry per extensions pair; an empty map still sends an empty body array.
        val requestBody = JSONObject().apply {
            put("file", imageData)
            JSONArray().apply {
                params.extensions.forEach { (k: String, v: String) ->
                    put(JSONObject().apply {
                        put("key", k)
                        put("value", v)
                    })
                }
                // JSONArray has no put(String, Object), so this goes to the enclosing JSONObject
                put("body", this)
            }
        }
        // Unlike the first call, this passes an explicit third argument of 60 * 1000 to postHttp.
        return HttpURLConnectionComponent.getInstance().postHttp(url, requestBody.toString(), 60 * 1000)
    }
}
