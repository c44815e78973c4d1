/*
 * Key and string pair read by Gson; both default to empty.
 */
package com.selnotro.atwork.cordova.plugin.data

import com.google.gson.annotations.SerializedName

class DocNoteString(
        @SerializedName("key") val key: String = "",
        @SerializedName("string") val string: String = "")
