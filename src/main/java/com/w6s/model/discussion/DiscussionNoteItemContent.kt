/*
 * Describes one entry in a note's detail list: who wrote it, its text, its sort position, its type
 * tag and its creation time. When parcelled, the participant's three strings come first, followed
 * by content, sortOrder, type and createTime.
 */
package com.w6s.model.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * These are the two type tags, and isExampleItem compares against the first.
 */
const val NoteTypeExample = "Example"
const val NoteTypeGeneral = "General"

/**
 * By default the item's type is NoteTypeGeneral and its createTime is -1.
 */
class DiscussionNoteItemContent(
    @SerializedName("participant")
    var participant: DiscussionNoteParticipant = DiscussionNoteParticipant(),
    @SerializedName("content")
    var content: String = "",
    @SerializedName("sort_order")
    var sortOrder: Int = 0,
    @SerializedName("type")
    var type: String = NoteTypeGeneral,
    @SerializedName("create_time")
    var createTime: Long = -1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscussionNoteItemContent> {
        override fun createFromParcel(parcel: Parcel): DiscussionNoteItemContent {
            // The participant is read inline first, then the content, sort order, type and time in
            // the order writeToParcel writes them.
            return DiscussionNoteItemContent(
                DiscussionNoteParticipant.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DiscussionNoteItemContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns true only when type equals NoteTypeExample exactly. The default NoteTypeGeneral, or
     * any other string, gives false.
     */
    fun isExampleItem(): Boolean {
        return type == NoteTypeExample
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The participant must be written before the other fields to match the read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        participant.writeToParcel(parcel, flags)
        parcel.writeString(content)
        parcel.writeInt(sortOrder)
        parcel.writeString(type)
        parcel.writeLong(createTime)
    }
}
