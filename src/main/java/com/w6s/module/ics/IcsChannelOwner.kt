/*
 * Names a channel's owner by domain and id, from owner_domain and owner_id, both empty by default.
 */
package com.w6s.module.ics

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class IcsChannelOwner constructor(
        @SerializedName("owner_domain")
        var ownerDomain: String = "",
        @SerializedName("owner_id")
        var ownerId: String = ""
) : Parcelable
