/*
 * Gson response whose optional result carries schedule records, deleted ids and a delta token; it
 * is null by default.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class OutlookSchedulesListResponse(@SerializedName("result") var result: OutlookSchedulesListResult? = null) : BasicResponseJSON()
