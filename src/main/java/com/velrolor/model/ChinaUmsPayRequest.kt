/*
 * Parcelable, Gson-mapped request holding an appPayRequest string, a pay type, and an optional
 * error code and message.
 */
package com.velrolor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChinaUmsPayRequest(
    var appPayRequest: String? = null,
    @SerializedName("pay_type")
    var payType: String? = null,
    /**
     * 出现错误时返回的code
     */
    @SerializedName("error_code")
    var errorCode: Int? = null,
    @SerializedName("error_message")
    var errorMessage: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appPayRequest)
        parcel.writeString(payType)
        // errorCode is written as a presence flag followed by the value: 42 becomes 1, 42, and
        // null becomes a single 0. createFromParcel reads the flag first to decide whether a value
        // follows.
        if (errorCode == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode!!)
        }
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChinaUmsPayRequest> {
        override fun createFromParcel(parcel: Parcel): ChinaUmsPayRequest {
            // Arguments are evaluated left to right, so the reads happen in the same order the
            // fields were written. Reordering either side would shift every later value.
            return ChinaUmsPayRequest(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChinaUmsPayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
