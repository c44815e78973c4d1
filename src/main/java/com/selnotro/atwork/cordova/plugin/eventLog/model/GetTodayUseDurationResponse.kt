/*
 * Today's usage duration sent to JavaScript, defaulting to zero.
 */
package com.selnotro.atwork.cordova.plugin.eventLog.model

import com.google.gson.annotations.SerializedName

class GetTodayUseDurationResponse(@SerializedName("duration") var duration: Long = 0)
