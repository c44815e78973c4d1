/*
 * Holds one discussion note as Gson maps it from JSON through the SerializedName keys, and carries
 * it between Android components as a Parcel. writeToParcel flattens the note in a fixed order: the
 * id, the creator, three strings, the participant count, two timestamps, and then a count followed
 * by that many item contents. CREATOR.createFromParcel reads the same values back in the same
 * order, and it hands the nested objects to their own CREATORs. The two sides must stay in step,
 * because adding, dropping or reordering a field on one side shifts every later read.
 */
package com.w6s.model.discussion

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a note can be built with no arguments.
 */
class DiscussionNote(
    @SerializedName("discussion_note_id")
    var discussionNoteId: DiscussionNoteId = DiscussionNoteId(),
    @SerializedName("creator")
    var discussionCreator: DiscussionNoteCreator = DiscussionNoteCreator(),
    @SerializedName("topic")
    var topic: String = "",
    @SerializedName("format")
    var format: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("participant")
    var participant: Int = 0,
    @SerializedName("create_time")
    var createTime: Long = 0,
    @SerializedName("modify_time")
    var modifyTime: Long = 0,
    @SerializedName("note_detail")
    var discussionNoteItemDetails: ArrayList<DiscussionNoteItemContent> = arrayListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DiscussionNote> {
        override fun createFromParcel(parcel: Parcel): DiscussionNote {
            // The nested id and creator are read inline from the same parcel and use exactly the
            // values their own writeToParcel wrote, so their order here must match the order in
            // writeToParcel.
            val discussionNoteId = DiscussionNoteId.CREATOR.createFromParcel(parcel)
            val discussionNoteCreator = DiscussionNoteCreator.CREATOR.createFromParcel(parcel)
            val topic = parcel.readString()
            val format = parcel.readString()
            val remark = parcel.readString()
            val participant = parcel.readInt()
            val createTime = parcel.readLong()
            val modifyTime = parcel.readLong()
            // The item count comes before the items. For example, a stored 2 leads to two
            // DiscussionNoteItemContent records read in turn, and a stored 0 leaves the list
            // empty.
            val size = parcel.readInt()
            // The size only sets the initial capacity, and the loop below fills the list.
            var discussionNoteItemDetails = ArrayList<DiscussionNoteItemContent>(size)
            for (i in 0 until size) {
                val item = DiscussionNoteItemContent.CREATOR.createFromParcel(parcel)
                discussionNoteItemDetails.add(item)
            }
            // Each !! throws a NullPointerException if the string at that position in the parcel
            // was null.
            return DiscussionNote(
                discussionNoteId,
                discussionNoteCreator,
                topic!!,
                format!!,
                remark!!,
                participant,
                createTime,
                modifyTime,
                discussionNoteItemDetails
            )
        }

        override fun newArray(size: Int): Array<DiscussionNote?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the format that createFromParcel reads, so changing either side
     * breaks the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        discussionNoteId.writeToParcel(parcel, flags)
        discussionCreator.writeToParcel(parcel, flags)
        parcel.writeString(topic)
        parcel.writeString(format)
        parcel.writeString(remark)
        parcel.writeInt(participant)
        parcel.writeLong(createTime)
        parcel.writeLong(modifyTime)
        // The size goes first so the reader knows how many item records follow.
        parcel.writeInt(discussionNoteItemDetails.size)
        for (item in discussionNoteItemDetails) {
            item.writeToParcel(parcel, flags)
        }
    }
}
