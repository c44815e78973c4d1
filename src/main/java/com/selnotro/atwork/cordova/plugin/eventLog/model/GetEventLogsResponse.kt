/*
 * Wraps log items under logs; @Expose only matters for Gson instances that exclude unannotated
 * fields.
 */
package com.selnotro.atwork.cordova.plugin.eventLog.model

import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetEventLogsResponse(@Expose @SerializedName("logs") val logs : List<LogItem>)
