/*
 * Who asked a live question. Gson maps it from the live server's JSON; it travels inside
 * the room and question Parcels.
 */
package com.w6s.model.live

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AskerInfo(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("account")
        val account: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("avatar")
        val avatar: String = ""
) : Parcelable
