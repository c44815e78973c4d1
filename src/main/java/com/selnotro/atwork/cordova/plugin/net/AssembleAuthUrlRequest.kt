/*
 * Gson-mapped request holding media ids and URLs; checkLegal passes when at least one list is
 * non-null and non-empty.
 */
package com.selnotro.atwork.cordova.plugin.net

import com.google.gson.annotations.SerializedName

data class AssembleAuthUrlRequest(@SerializedName("media_ids") val mediaIds : List<String>?,
                                  @SerializedName("urls") val urls : List<String>?) {

    fun checkLegal(): Boolean {
        return !mediaIds.isNullOrEmpty() || !urls.isNullOrEmpty()
    }
}
