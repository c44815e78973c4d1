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
        // A marker int is written first, followed by the two fields. createFromParcel reads them
        // back in the same order.
        parcel.writeInt(1)
        parcel.writeString(resultCode)
        parcel.writeString(resultInfo)
    }

    companion object CREATOR : Parcelable.Creator<PayResultInfo> {
        override fun createFromParcel(parcel: Parcel): PayResultInfo {
            parcel.readInt()
            val info = PayResultInfo()
            info.resultCode = parcel.readString()
            info.resultInfo = parcel.readString()
            return info
        }

        override fun newArray(size: Int): Array<PayResultInfo?> {
            return arrayOfNulls(size)
        }

    }


}
