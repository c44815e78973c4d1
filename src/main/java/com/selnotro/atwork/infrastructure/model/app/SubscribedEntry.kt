/*
 * Lists the entry strings subscribed for an app, parsed by Gson from app_id and entry_list, with
 * an empty list by default. Parcelling writes appId and then the list, and the private constructor
 * reads them back in the same order into a new ArrayList.
 */
package com.selnotro.atwork.infrastructure.model.app

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SubscribedEntry(
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("entry_list")
    val entryList: ArrayList<String> = arrayListOf()
): Parcelable {

    companion object CREATOR : Parcelable.Creator<SubscribedEntry> {
        override fun createFromParcel(parcel: Parcel): SubscribedEntry {
            return SubscribedEntry(parcel)
        }

        override fun newArray(size: Int): Array<SubscribedEntry?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both reads use !!, so a null string or null list in the parcel throws instead of using the
     * defaults.
     */
    private constructor(parcel: Parcel) : this(
        appId = parcel.readString()!!,
        entryList = parcel.createStringArrayList()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeStringList(entryList)
    }

    override fun describeContents(): Int {
        return 0
    }
}
