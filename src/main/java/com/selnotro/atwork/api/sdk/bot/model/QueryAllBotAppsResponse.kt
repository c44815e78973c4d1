/*
 * Reply model that reads a list of App entries from the "result" key, alongside the fields
 * inherited from BasicResponseJSON.
 */
package com.selnotro.atwork.api.sdk.bot.model

import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class QueryAllBotAppsResponse(
    @SerializedName("result")
    val result: List<App>
): BasicResponseJSON()
