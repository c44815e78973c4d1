package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TodoKeeper(
    @SerializedName("keeper_domain")
    @Expose
    var keeperDomain: String = "",
    @SerializedName(KEEPER_ID)
    @Expose
    var keeperId: String = "",

    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName(AVATAR)
    @Expose
    var avatar: String = ""
): Parcelable, Serializable {


    /**
     * A null string read from the parcel becomes an empty string, which matches the property
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keeperDomain)
        parcel.writeString(keeperId)
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodoKeeper> {
        override fun createFromParcel(parcel: Parcel): TodoKeeper {
            return TodoKeeper(parcel)
        }

        override fun newArray(size: Int): Array<TodoKeeper?> {
            return arrayOfNulls(size)
        }
    }
}
