/*
 * Gson reads one sticker together with the clients who reacted with it.
 */
package com.selnotro.atwork.api.sdk.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MessageReactionStickers : Parcelable {

    @SerializedName("sticker")
    val sticker: String = ""
    /**
     * toReactionMessage skips any sticker whose clients list is empty.
     */
    @SerializedName("clients")
    val clients: List<MessageReactionClient> = arrayListOf()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the int 1 is parceled; createFromParcel returns a default instance with an empty
     * sticker and no clients.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MessageReactionStickers> {
        override fun createFromParcel(parcel: Parcel): MessageReactionStickers {
            parcel.readInt()
            return MessageReactionStickers()
        }

        override fun newArray(size: Int): Array<MessageReactionStickers?> {
            return arrayOfNulls(size)
        }
    }
}
