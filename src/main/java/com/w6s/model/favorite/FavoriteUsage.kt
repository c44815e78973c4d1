/*
 * Holds an owner's favorite tag list, storage cost and owner id as read from JSON. It parcels them
 * as a list, an int and a string in that order, and createFromParcel reads them back in step.
 */
package com.w6s.model.favorite

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FavoriteUsage(
    @SerializedName("tags")
    val favoriteTags: List<String>,
    @SerializedName("cost")
    val cost: Int,
    @SerializedName("owner_id")
    val ownerId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(favoriteTags)
        parcel.writeInt(cost)
        parcel.writeString(ownerId)
    }

    companion object CREATOR : Parcelable.Creator<FavoriteUsage>{
        override fun createFromParcel(parcel: Parcel): FavoriteUsage {
            // The tag list and the owner id are forced with !!, so a null in either place throws.
            val usage = FavoriteUsage(
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
            return usage
        }

        override fun newArray(size: Int): Array<FavoriteUsage?> {
            return arrayOfNulls(size)
        }

    }

}
