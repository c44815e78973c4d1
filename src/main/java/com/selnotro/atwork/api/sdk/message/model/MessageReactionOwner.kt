/*
 * Gson reads the owner of a reaction result as domain, id and type strings, each empty when its
 * key is absent.
 */
package com.selnotro.atwork.api.sdk.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MessageReactionOwner : Parcelable {

        @SerializedName("owner_domain")
        val ownerDomain: String = ""
        @SerializedName("owner_id")
        val ownerId: String = ""
        @SerializedName("owner_type")
        val ownerType: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parceling stores only the int 1; createFromParcel reads it back and returns a default
     * instance, so ownerDomain, ownerId and ownerType are not carried across.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MessageReactionOwner> {
        override fun createFromParcel(parcel: Parcel): MessageReactionOwner {
            parcel.readInt()
            return MessageReactionOwner()
        }

        override fun newArray(size: Int): Array<MessageReactionOwner?> {
            return arrayOfNulls(size)
        }
    }
}
