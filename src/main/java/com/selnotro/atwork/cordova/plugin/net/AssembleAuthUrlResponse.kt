/*
 * Gson-mapped reply extending CordovaBasicResponse, whose nested result carries the media id and
 * URL lists; every field defaults to null, so absent keys stay null.
 */
package com.selnotro.atwork.cordova.plugin.net

import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.google.gson.annotations.SerializedName

data class AssembleAuthUrlResponse(@SerializedName("result") var result: AssembleAuthUrlResult? = null): CordovaBasicResponse() {

    data class AssembleAuthUrlResult(@SerializedName("media_ids") var mediaIds: List<String>? = null,
                                     @SerializedName("urls") var urls : List<String>? = null)

}
