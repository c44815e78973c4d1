/*
 * Payment result as mapped by Gson: a result_code string and a result_info message.
 */
package com.velrolor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PayResultInfo() : Parcelable {

    @SerializedName("result_code")
    var resultCode: String? = null

    @SerializedName("result_info")
    var resultInfo: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only this marker int is written to the parcel. createFromParcel reads it so the parcel
        // position advances past it, and returns an instance whose two fields are null.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PayResultInfo> {
        override fun createFromParcel(parcel: Parcel): PayResultInfo {
            parcel.readInt()
            return PayResultInfo()
        }

        override fun newArray(size: Int): Array<PayResultInfo?> {
            return arrayOfNulls(size)
        }

    }


}
