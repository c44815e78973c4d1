/*
 * Carries a session's type, domain id and target identifier as nullable strings. Gson maps the
 * fields by their serialized names. Parcelable support lets the object pass between Android
 * components. writeToParcel and the CREATOR must read and write the fields in the same order.
 */
package com.velbevan.workplus.api.w6s

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SessionInfo(
    @SerializedName("sessionType")
    var sessionType: String? = null,
    @SerializedName("domainId")
    var domainId: String? = null,
    @SerializedName("toIdentifier")
    var toIdentifier: String? = null
) : Parcelable {

    /**
     * Writes the three strings in constructor order. createFromParcel reads them back
     * positionally, so adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionType)
        parcel.writeString(domainId)
        parcel.writeString(toIdentifier)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionInfo> {
        /**
         * Kotlin evaluates arguments left to right, so each readString fills the parameter at the
         * same position it was written from.
         */
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            return SessionInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<SessionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
