/*
 * Gson-mapped entry that pairs a category with a names array. It is Parcelable so it can be passed
 * in Android parcels. writeToParcel and Creator must keep the same layout: the category string
 * first, then the names array. BeeWorksSettingPage nests entries in this same layout.
 */
package com.selnotro.atwork.infrastructure.beeworks.settingPage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BeeWorksInvisibleSetting(
    @SerializedName("category")
    var category: String,
    @SerializedName("names")
    var names: Array<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeStringArray(names)
    }

    class Creator : Parcelable.Creator<BeeWorksInvisibleSetting> {
        override fun createFromParcel(parcel: Parcel): BeeWorksInvisibleSetting {
            // The !! operators throw NullPointerException if a null comes back, because both
            // properties are non-null.
            return BeeWorksInvisibleSetting(parcel.readString()!!, parcel.createStringArray()!!)
        }

        override fun newArray(size: Int): Array<BeeWorksInvisibleSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeeWorksInvisibleSetting> = Creator()
    }

}
