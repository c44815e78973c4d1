/*
 * Top of the reaction payload: the owner, the reacted message and one entry per sticker with its
 * clients, which MessageReactionsResp walks.
 */
package com.selnotro.atwork.api.sdk.message.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MessageReactionResult : Parcelable {

    /**
     * Non-null defaults mean absent keys leave empty objects rather than nulls, so readers can go
     * straight into owner, msg and stickers.
     */
    @SerializedName("owner")
    val owner: MessageReactionOwner = MessageReactionOwner()
    @SerializedName("reaction_message")
    val msg: MessageReactionMsg = MessageReactionMsg()
    @SerializedName("stickers")
    val stickers: List<MessageReactionStickers> = arrayListOf()


    override fun describeContents(): Int {
        return 0
    }

    /**
     * As with the nested types, only the int 1 is parceled; the rebuilt instance has default owner
     * and msg and no stickers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MessageReactionResult> {
        override fun createFromParcel(parcel: Parcel): MessageReactionResult {
            parcel.readInt()
            return MessageReactionResult()
        }

        override fun newArray(size: Int): Array<MessageReactionResult?> {
            return arrayOfNulls(size)
        }
    }
}
