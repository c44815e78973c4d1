/*
 * Groups a channel's provider and name with its own list of key-value settings, separate from the
 * list held directly on Ics.
 */
package com.w6s.module.ics

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class IcsChannelSetting constructor(
        @SerializedName("provider")
        var provider: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("settings")
        var settings: ArrayList<IcsSetting> = arrayListOf()
) : Parcelable
