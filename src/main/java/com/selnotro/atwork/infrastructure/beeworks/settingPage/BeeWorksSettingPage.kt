/*
 * Gson-mapped page holding an array of invisible-setting entries. It is parceled as an entry count
 * followed by each entry in its own parcel layout. Creator reads the count and rebuilds that many
 * entries in order.
 */
package com.selnotro.atwork.infrastructure.beeworks.settingPage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BeeWorksSettingPage(
    @SerializedName("invisible")
    var invisibleSettings: Array<BeeWorksInvisibleSetting>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val size = invisibleSettings.size
        // The count goes first so the reader knows how many entries follow. An empty array writes
        // only 0.
        parcel.writeInt(size)
        for (i in 0 until size) {
            invisibleSettings[i].writeToParcel(parcel, flags);
        }
    }

    class Creator : Parcelable.Creator<BeeWorksSettingPage> {
        override fun createFromParcel(parcel: Parcel): BeeWorksSettingPage {
            val size = parcel.readInt()

            // Each element takes the next entry from the parcel, so entries come back in write
            // order. A size of 0 yields an empty array.
            val invisibleSettings: Array<BeeWorksInvisibleSetting> = Array(size) {
                BeeWorksInvisibleSetting.CREATOR.createFromParcel(parcel)
            }

            return BeeWorksSettingPage(invisibleSettings)
        }

        override fun newArray(size: Int): Array<BeeWorksSettingPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeeWorksSettingPage> = Creator()
    }
}
