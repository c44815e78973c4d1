/*
 * Gson-mapped open-door reply: status defaults to -1, message to empty.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class DelingOpenDoorResponse (
    @SerializedName("status")
    var status: Int = -1,

    @SerializedName("message")
    var message: String = ""
)
