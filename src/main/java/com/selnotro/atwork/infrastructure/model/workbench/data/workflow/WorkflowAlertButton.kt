/*
 * Gson model of one alert button; since every field has a default, a JSON key that is absent
 * leaves that field as an empty string.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.google.gson.annotations.SerializedName

class WorkflowAlertButton (
        @SerializedName("name")
        val name: String = "",
        @SerializedName("request_id")
        val requestId: String = "",
        @SerializedName("action_type")
        val actionType: String = "",
        @SerializedName("color")
        val color: String = ""
)
