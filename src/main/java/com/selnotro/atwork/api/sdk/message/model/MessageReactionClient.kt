/*
 * Gson reads each reacting client inside a sticker: user id, name, avatar, sticker id and sticker
 * time.
 */
package com.selnotro.atwork.api.sdk.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MessageReactionClient : Parcelable {

        @SerializedName("sticker_id")
        val reactionMessageId: String = ""
        @SerializedName("id")
        val userId: String = ""
        @SerializedName("name")
        val name: String = ""
        @SerializedName("avatar")
        val avatar: String = ""
        /**
         * Stays -1 when the reply carries no sticker_time.
         */
        @SerializedName("sticker_time")
        val stickerTime: Long = -1L

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the int 1 is written; createFromParcel reads it and returns a fresh default instance,
     * so field values do not survive a parcel round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MessageReactionClient > {
        override fun createFromParcel(parcel: Parcel): MessageReactionClient {
            parcel.readInt()
            return MessageReactionClient()
        }

        override fun newArray(size: Int): Array<MessageReactionClient?> {
            return arrayOfNulls(size)
        }
    }
}
