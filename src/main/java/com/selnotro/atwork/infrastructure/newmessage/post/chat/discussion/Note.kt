/*
 * Models a note as a format string, a list of ordered string maps, a nested NoteId, a topic and a
 * remark, mapped to JSON through the key constants declared below the class. writeToParcel
 * flattens everything in field order and CREATOR reads it back in the same order. The NoteId part
 * is handed to NoteId's own writer and CREATOR at the same position in the stream.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Note(
        @SerializedName(FORMAT)
        @Expose
        var format: String = "",
        @SerializedName(ATTRIBUTES)
        @Expose
        var attrs: ArrayList<LinkedHashMap<String, String>> = arrayListOf(),
        @SerializedName(NOTE_ID)
        @Expose
        var noteId: NoteId = NoteId(),
        @SerializedName(TOPIC)
        @Expose
        var topic: String = "",
        @SerializedName(REMARK)
        @Expose
        var remark: String = ""
): Parcelable, Serializable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Note> = object : Parcelable.Creator<Note> {
            override fun createFromParcel(parcel: Parcel): Note {
                val format = parcel.readString()

                // Reads the layout that writeToParcel produces: the map count, then for each map
                // its size and its key/value pairs. For example, [{a=1, b=2}] is stored as 1, 2,
                // "a", "1", "b", "2".
                val length = parcel.readInt()
                val attrs = ArrayList<LinkedHashMap<String, String>>(length)
                for (i in 0 until length) {

                    val s = parcel.readInt()
                    val attr = LinkedHashMap<String, String>(s)
                    for (j in 0 until s) {
                        // The key is read before the value because the writer puts each key just
                        // ahead of its value. LinkedHashMap keeps the entries in the order they
                        // were written.
                        attr.put(parcel.readString()!!, parcel.readString()!!)
                    }

                    attrs.add(attr)
                }
                val noteId = NoteId.CREATOR.createFromParcel(parcel)
                val topic = parcel.readString()
                // The last string is the remark.
                val readString = parcel.readString()
                return Note(format!!, attrs, noteId, topic!!, readString!!)
            }

            override fun newArray(size: Int): Array<Note?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(format)
        val length = attrs.size
        parcel.writeInt(length)
        attrs.forEach {
            parcel.writeInt(it.size)
            it.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        noteId.writeToParcel(parcel, flag);
        parcel.writeString(topic)
        parcel.writeString(remark)
    }
}

const val ATTRIBUTES = "attributes"
const val FORMAT = "format"
const val NOTE_ID = "note_id"
const val REMARK = "remark"
const val TOPIC = "topic"
