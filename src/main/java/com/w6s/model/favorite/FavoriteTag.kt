/*
 * Wraps one favorite tag name so it can be parcelled as a single string.
 */
package com.w6s.model.favorite

import android.os.Parcel
import android.os.Parcelable

class FavoriteTag(
    var tagName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagName)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<FavoriteTag> = object : Parcelable.Creator<FavoriteTag> {
            override fun createFromParcel(parcel: Parcel): FavoriteTag {
                // The name must have been written non-null, because the read is forced with !!.
                val tag = FavoriteTag(
                    parcel.readString()!!
                )
                return tag
            }

            override fun newArray(size: Int): Array<FavoriteTag?> {
                return arrayOfNulls(size)
            }

        }
    }

}
