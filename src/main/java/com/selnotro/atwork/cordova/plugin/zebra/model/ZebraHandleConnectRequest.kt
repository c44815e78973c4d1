/*
 * Gson model for the connect and disconnect arguments.
 */
package com.selnotro.atwork.cordova.plugin.zebra.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor, and scannerId stays -1
 * when the JSON omits it.
 */
class ZebraHandleConnectRequest(

    @SerializedName("scanner_id")
    var scannerId: Int = -1

)
