/*
 * Holds the parsed response whose "result" array becomes a list of AppApplyStatistics, starting as
 * an empty mutable list.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class AppApplyStatisticsResp (@SerializedName("result") val result: MutableList<AppApplyStatistics> = mutableListOf()): BasicResponseJSON()
