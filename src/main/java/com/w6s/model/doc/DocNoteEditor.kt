/*
 * Describes an editor of a doc note by id, name and username, parcelled as three strings whose
 * order in writeToParcel must match createFromParcel.
 */
package com.w6s.model.doc

import android.os.Parcel
import android.os.Parcelable

data class DocNoteEditor(
    val id: String = "",
    val name: String = "",
    val username: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<DocNoteEditor>{
        /**
         * Reads back in write order; a null string in the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): DocNoteEditor {
            val editor = DocNoteEditor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            return editor
        }

        override fun newArray(size: Int): Array<DocNoteEditor?> {
            return arrayOfNulls(size)
        }
    }

}
