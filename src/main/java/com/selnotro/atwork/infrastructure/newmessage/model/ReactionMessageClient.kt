/*
 * Describes one participant in a reaction: user id, message id, a type tag, display names, avatar
 * and the time the sticker was applied. It is parcelled field by field in declaration order. The
 * top-level constants give the values that the type tag can hold.
 */
package com.selnotro.atwork.infrastructure.newmessage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReactionMessageClient(
    @SerializedName("id")
    val userId: String = "",
    val messageId: String = "",
    var type: String = ReactionMessageClientUserType,
    @SerializedName("my_name")
    val myName: String = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("my_name_tw")
    val myNameTw: String = "",
    @SerializedName("sticker_time")
    val stickerTime: Long = -1L
): Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * The write order must match the constructor argument order in createFromParcel; stickerTime
     * comes last and uses writeLong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(userId)
        writeString(messageId)
        writeString(type)
        writeString(myName)
        writeString(avatar)
        writeString(myNameTw)
        writeLong(stickerTime)
    }

    companion object CREATOR : Parcelable.Creator<ReactionMessageClient> {

        override fun createFromParcel(parcel: Parcel): ReactionMessageClient {
            return ReactionMessageClient(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReactionMessageClient?> = arrayOfNulls(size)
    }
}

/**
 * Possible values for ReactionMessageClient.type; only the user value is used here, as the
 * default.
 */
const val ReactionMessageClientUserType = "User"
const val ReactionMessageClientEllipseType = "Ellipse"
const val ReactionMessageClientEmojiType = "Emoji"
