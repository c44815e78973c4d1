/*
 * Identifies a channel by domain and id, from JSON keys domain_id and id, both empty by default.
 */
package com.w6s.module.ics

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class IcsChannelId constructor(
        @SerializedName("domain_id")
        var domainId: String = "",
        @SerializedName("id")
        var id: String = ""
): Parcelable
