/*
 * Holds a user's emblem data that Gson fills from "badge_id", "badge" and "badge_avatar", each
 * defaulting to an empty string. It is parceled as three strings in constructor order. CREATOR
 * rebuilds it by reading them in that order, with !! relying on none having been written as null.
 */
package com.selnotro.atwork.infrastructure.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserEmblemInfo(
    @SerializedName("badge_id")
    var emblemId: String = "",
    @SerializedName("badge")
    var emblemIcon: String = "",
    @SerializedName("badge_avatar")
    var portraitAvatar: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Reordering these writes without changing createFromParcel would swap the field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(emblemId)
        writeString(emblemIcon)
        writeString(portraitAvatar)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserEmblemInfo> {
            override fun createFromParcel(source: Parcel): UserEmblemInfo  = with(source) {
                UserEmblemInfo(
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<UserEmblemInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
