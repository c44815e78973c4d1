/*
 * Gson-mapped holder for an array of Android permission names.
 */
package com.selnotro.atwork.cordova.plugin.model

import com.google.gson.annotations.SerializedName

class AndroidPermissionReq {
    @SerializedName("permissions")
    var permissions: Array<String> = arrayOf()
}
