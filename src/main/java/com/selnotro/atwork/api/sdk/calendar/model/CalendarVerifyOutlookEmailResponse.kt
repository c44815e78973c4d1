/*
 * Gson response wrapping a nullable CalendarVerifyOutlookEmailResult over the common
 * BasicResponseJSON fields.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class CalendarVerifyOutlookEmailResponse(@SerializedName("result") var result: CalendarVerifyOutlookEmailResult?) : BasicResponseJSON()
