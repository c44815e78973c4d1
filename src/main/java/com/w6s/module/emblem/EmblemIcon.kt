/*
 * Pairs a big and a small EmblemIconStatus and makes the pair Parcelable by writing each status
 * inline, big first.
 */
package com.w6s.module.emblem

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class EmblemIcon(
    @SerializedName("big") var emblemBigIconStatus: EmblemIconStatus = EmblemIconStatus(),
    @SerializedName("small") var emblemSmallIconStatus: EmblemIconStatus = EmblemIconStatus()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Calling writeToParcel directly writes no class header, so the reader must know both the
        // types and the order.
        emblemBigIconStatus.writeToParcel(dest, flags)
        emblemSmallIconStatus.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmblemIcon> = object : Parcelable.Creator<EmblemIcon> {
            override fun createFromParcel(source: Parcel): EmblemIcon {
                // Arguments are evaluated left to right, so the first read fills the big status
                // and the second the small, matching the write order.
                return EmblemIcon(
                    parcelableCreator<EmblemIconStatus>().createFromParcel(source),
                    parcelableCreator<EmblemIconStatus>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<EmblemIcon?> {
                return arrayOfNulls(size)
            }
        }
    }

}
