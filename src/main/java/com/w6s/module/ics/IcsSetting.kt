/*
 * One key-value string pair, from JSON keys key and value, both empty by default.
 */
package com.w6s.module.ics

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class IcsSetting constructor(
        @SerializedName("key")
        var key: String = "",
        @SerializedName("value")
        var value: String = ""
) : Parcelable
