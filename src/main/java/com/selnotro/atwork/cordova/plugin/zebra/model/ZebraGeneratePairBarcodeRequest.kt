/*
 * Gson model for the generatePairBarcode arguments.
 */
package com.selnotro.atwork.cordova.plugin.zebra.model

import com.google.gson.annotations.SerializedName

class ZebraGeneratePairBarcodeRequest() {

    /**
     * Stays an empty string when the JSON has no bluetooth_address, and is passed on as is.
     */
    @SerializedName("bluetooth_address")
    var bluetoothAddress = ""

}
