/*
 * Gson reads the identity of the message that the reactions belong to: its id and its
 * conversation.
 */
package com.selnotro.atwork.api.sdk.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MessageReactionMsg : Parcelable {

    @SerializedName("id")
    val messageId: String = ""
    @SerializedName("conversation")
    val conversationId: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes just the int 1; createFromParcel consumes it and builds a new instance, so messageId
     * and conversationId come back empty after parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MessageReactionMsg > {
        override fun createFromParcel(parcel: Parcel): MessageReactionMsg {
            parcel.readInt()
            return MessageReactionMsg()
        }

        override fun newArray(size: Int): Array<MessageReactionMsg?> {
            return arrayOfNulls(size)
        }
    }
}
