/*
 * Carries a bot owner's domain and id from the owner_domain and owner_id JSON keys, and writes
 * them to a Parcel as two strings. BotInfo writes this object only after its own presence flag.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BotOwner(
    @SerializedName("owner_domain")
    var ownerDomain: String ?= null,

    @SerializedName("owner_id")
    var ownerId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ownerDomain)
        parcel.writeString(ownerId)
    }

    companion object CREATOR : Parcelable.Creator<BotOwner> {
        /**
         * Reads the fields in the same order writeToParcel wrote them. Either string may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): BotOwner {
            val ownerDomain = parcel.readString()
            val ownerId = parcel.readString()
            return BotOwner(ownerDomain, ownerId)
        }

        override fun newArray(size: Int): Array<BotOwner?> {
            return arrayOfNulls(size)
        }
    }
}
