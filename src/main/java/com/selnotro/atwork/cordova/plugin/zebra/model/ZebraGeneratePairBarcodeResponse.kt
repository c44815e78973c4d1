package com.selnotro.atwork.cordova.plugin.zebra.model

import com.google.gson.annotations.SerializedName

class ZebraGeneratePairBarcodeResponse(@SerializedName("result")var result: String? = null, @SerializedName("result_image")var resultImage: String? = null)
