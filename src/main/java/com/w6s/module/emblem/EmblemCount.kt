/*
 * Carries two counts, emblems and portraits, read by Gson from badge_count and avatar_count, and
 * passed across Parcel boundaries.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EmblemCount(
    @SerializedName("badge_count") var emblemCount: Int = 0,
    @SerializedName("avatar_count") var portraitCount: Int = 0
) : Parcelable {

    /**
     * The emblem count is written first and the portrait count second; createFromParcel reads them
     * back by position, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(emblemCount)
        dest.writeInt(portraitCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmblemCount?> = object : Parcelable.Creator<EmblemCount?> {
            override fun createFromParcel(source: Parcel): EmblemCount {
                return EmblemCount(
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<EmblemCount?> {
                return arrayOfNulls(size)
            }
        }
    }

}
