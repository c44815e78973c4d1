/*
 * Email verification result, a supported flag and an email, that Gson fills from JSON and that can
 * be passed through a Parcel; the parcel constructor must read the fields in the order
 * writeToParcel writes them.
 */
package com.selnotro.atwork.api.sdk.calendar.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CalendarVerifyOutlookEmailResult(
    @SerializedName("supported")
    var supported: Boolean,

    @SerializedName("email")
    var email: String = ""
) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes in as 1 or 0, and the constructor treats any nonzero int as true.
        dest.writeInt(if (supported){1}else{0})
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<CalendarVerifyOutlookEmailResult> {
        override fun createFromParcel(parcel: Parcel): CalendarVerifyOutlookEmailResult {
            return CalendarVerifyOutlookEmailResult(parcel)
        }

        override fun newArray(size: Int): Array<CalendarVerifyOutlookEmailResult?> {
            return arrayOfNulls(size)
        }
    }
}
