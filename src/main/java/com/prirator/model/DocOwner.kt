/*
 * Parcelable record of a document's owner, filled from JSON through the Gson @SerializedName keys.
 * All four fields are non-null strings that default to empty, and they are written to and read
 * from a Parcel in one fixed order.
 */
package com.prirator.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DocOwner(
        @SerializedName("domain_id") var domainId: String = "",
        @SerializedName("user_id") var userId: String = "",
        @SerializedName("username") var username: String = "",
        @SerializedName("name") var name: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domainId)
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DocOwner> {
        /**
         * Reads the four strings in the order writeToParcel wrote them (domainId, userId,
         * username, name). The !! throws if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): DocOwner {
            return DocOwner(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DocOwner?> {
            return arrayOfNulls(size)
        }
    }

}
