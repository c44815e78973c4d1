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
        // Only this marker int goes into the parcel. createFromParcel consumes it and returns a
        // fresh instance whose two fields are null.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PayResponse> {
        override fun createFromParcel(parcel: Parcel): PayResponse {
            parcel.readInt()
            return PayResponse()
        }

        override fun newArray(size: Int): Array<PayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
