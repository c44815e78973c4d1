/*
 * Groups the reactions with one sticker on a source message: the sticker and a thread-safe list of
 * reacting clients. The class can be put into a Parcel, and the client list travels there as one
 * serialized object.
 */
package com.selnotro.atwork.infrastructure.newmessage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

data class ReactionMessage(
    val sourceMessageId: String = "",
    @SerializedName("sticker")
    val sticker: String = "",
    @SerializedName("clients")
    val clients: CopyOnWriteArrayList<ReactionMessageClient> = CopyOnWriteArrayList()
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(sourceMessageId)
        writeString(sticker)
        // The whole list is Java-serialized in one step, which is why ReactionMessageClient
        // implements Serializable; createFromParcel casts it back unchecked.
        writeSerializable(clients)
    }

    companion object CREATOR : Parcelable.Creator<ReactionMessage> {
        override fun createFromParcel(parcel: Parcel): ReactionMessage {
            return ReactionMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as CopyOnWriteArrayList<ReactionMessageClient>
            )
        }

        override fun newArray(size: Int): Array<ReactionMessage?> = arrayOfNulls(size)
    }
}
