/*
 * Gson-mapped pay result that holds a PayResultInfo under pay_response and a pay type under
 * pay_type.
 */
package com.velrolor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PayResponse() : Parcelable {

    @SerializedName("pay_response")
    var payResponse: PayResultInfo? = null

    @SerializedName("pay_type")
    var payType: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker int goes first, then the pay result (as its own parcel) and the pay type.
        // createFromParcel reads them back in the same order.
        parcel.writeInt(1)
        parcel.writeParcelable(payResponse, flags)
        parcel.writeString(payType)
    }

    companion object CREATOR : Parcelable.Creator<PayResponse> {
        override fun createFromParcel(parcel: Parcel): PayResponse {
            parcel.readInt()
            val result = PayResponse()
            result.payResponse = parcel.readParcelable(PayResultInfo::class.java.classLoader)
            result.payType = parcel.readString()
            return result
        }

        override fun newArray(size: Int): Array<PayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
