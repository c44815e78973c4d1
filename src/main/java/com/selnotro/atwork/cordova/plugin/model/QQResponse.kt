/*
 * A QQ request's result handed back to the web page: the fields of the SDK's JSON answer under
 * "result", beside the response code.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class QQResponse(json: JSONObject) : CordovaBasicResponse() {

    @SerializedName("result")
    val result: Map<String, Any?> = json.keys().asSequence().associateWith { json.opt(it) }
}
