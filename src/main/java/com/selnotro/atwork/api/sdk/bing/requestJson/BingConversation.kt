/*
 * Identifies a conversation by id and type, both exposed to Gson and carried through a Parcel. The
 * parcel layout is id first, then type. writeToParcel and createFromParcel use the same order and
 * must stay in step.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BingConversation() : Parcelable {

    /**
     * 会话id
     */
    @SerializedName("id")
    @Expose
    var id: String = ""

    /**
     * 会话类型
     */
    @SerializedName("type")

    @Expose
    var type: String = ""

    constructor(id: String, type: String) : this() {
        this.id = id
        this.type = type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BingConversation> {
        /**
         * Reads id and then type, matching the write order. The !! makes a null slot throw a
         * NullPointerException instead of producing an empty field.
         */
        override fun createFromParcel(parcel: Parcel): BingConversation {
            return BingConversation(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BingConversation?> {
            return arrayOfNulls(size)
        }
    }

}
