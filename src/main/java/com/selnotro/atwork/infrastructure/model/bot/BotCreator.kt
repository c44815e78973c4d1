/*
 * Holds the id, name and avatar of a bot's creator, filled from JSON through Gson and passed
 * between Android components as a Parcel. The three strings are written and read back in the same
 * order. Each read uses !!, so a null string in any slot throws NullPointerException.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BotCreator(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("avatar") var avatar: String = "",
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<BotCreator> {
        override fun createFromParcel(parcel: Parcel): BotCreator {
            return BotCreator(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                avatar = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BotCreator?> {
            return arrayOfNulls(size)
        }
    }
}
