/*
 * A barcode scanner the device found, as the scanner plugin lists it.
 */
package com.selnotro.atwork.infrastructure.model.zebra

import com.google.gson.annotations.SerializedName

class DCSScannerBasicInfo(
    @SerializedName("scanner_id")
    var scannerId: Int = 0,

    @SerializedName("scanner_name")
    var scannerName: String = "",

    @SerializedName("connected")
    var connected: Boolean = false
)
