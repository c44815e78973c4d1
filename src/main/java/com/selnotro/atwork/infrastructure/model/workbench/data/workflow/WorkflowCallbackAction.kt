/*
 * Gson model of one request that a workflow callback sends: target URL, method, a map of
 * parameters whose values may be null, and a request id.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.google.gson.annotations.SerializedName

class WorkflowCallbackAction (
        @SerializedName("request_url")
        val requestUrl: String = "",
        @SerializedName("method")
        val method: String = "",
        @SerializedName("params")
        val params: HashMap<String, Any?> = HashMap(),
        @SerializedName("request_id")
        val requestId: String = ""
)
