/*
 * Holds a conversation's id, type and name for Gson mapping and Parcel transfer. All three are
 * non-null strings that default to "".
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @description 会话信息
 */
data class Conversation(

    /**
     * 会话 ID
     */
    @SerializedName("id")
    var id: String = "",

    /**
     * 会话类型
     */
    @SerializedName("type")
    var type: String = "",

    /**
     * 会话名称
     */
    @SerializedName("name")
    var name: String = ""
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order of id, type, then name must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            // Each string is asserted non-null with !!. Because the fields are non-null String, a
            // parcel written by writeToParcel always satisfies this.
            return Conversation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
