/*
 * Gson model for the widget list reply, mapping "result" to WidgetData alongside the shared base
 * fields.
 */
package com.selnotro.atwork.api.sdk.widget.model

import com.selnotro.atwork.infrastructure.model.widget.WidgetData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class WidgetListResponse(@SerializedName("result") var result: WidgetData): BasicResponseJSON()
