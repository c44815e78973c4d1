/*
 * Holds the client fields, action and actor parsed from the "client_*", "action" and "action_by"
 * JSON keys. It can also be passed through a Parcel or Java serialization. The six strings are
 * written and read in one fixed order, and every field defaults to an empty string.
 */
package com.selnotro.atwork.infrastructure.newmessage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarbonClient(
    @SerializedName("client_domain")
    @Expose
    var clientDomain: String = "",
    @SerializedName("client_id")
    @Expose
    var clientId: String = "",
    @SerializedName("client_name")
    @Expose
    var clientName: String = "",
    @SerializedName("client_type")
    @Expose
    var clientType: String = "",
    @SerializedName("action")
    @Expose
    var action: String = "",
    @SerializedName("action_by")
    @Expose
    var actionBy: String = ""
): Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * The write order here must match the constructor argument order in createFromParcel, or the
     * fields would be swapped on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(clientDomain)
        writeString(clientId)
        writeString(clientName)
        writeString(clientType)
        writeString(action)
        writeString(actionBy)
    }

    companion object CREATOR : Parcelable.Creator<CarbonClient> {
        override fun createFromParcel(parcel: Parcel): CarbonClient {
            // readString()!! relies on the fields being non-null Kotlin Strings, so writeToParcel
            // never writes a null marker.
            return CarbonClient(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CarbonClient?> = arrayOfNulls(size)
    }

}
