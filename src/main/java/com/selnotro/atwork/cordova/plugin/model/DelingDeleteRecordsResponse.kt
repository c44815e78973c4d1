/*
 * Gson-mapped delete-records reply holding one status, -1 by default.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class DelingDeleteRecordsResponse (
    @SerializedName("status")
    var status: Int = -1,
)
