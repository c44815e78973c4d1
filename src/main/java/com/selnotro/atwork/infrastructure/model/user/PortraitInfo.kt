/*
 * Holds a portrait record that Gson fills from JSON keys "domain_id", "owner_id", "badge_id" and
 * "avatar", defaulting each field to an empty string. It travels between Android components as a
 * Parcelable, written as four strings in constructor order. CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package com.selnotro.atwork.infrastructure.model.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PortraitInfo(
    @SerializedName("domain_id")
    var domainId: String = "",

    @SerializedName("owner_id")
    var ownerId: String = "",

    @SerializedName("badge_id")
    var emblemId: String = "",

    @SerializedName("avatar")
    var portrait: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order domainId, ownerId, emblemId, portrait matches the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(domainId)
        writeString(ownerId)
        writeString(emblemId)
        writeString(portrait)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PortraitInfo> {
            override fun createFromParcel(source: Parcel): PortraitInfo  = with(source) {
                PortraitInfo(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<PortraitInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
