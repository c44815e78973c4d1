/*
 * Describes one playback item whose properties Gson maps from JSON keys through the SerializedName
 * annotations, and makes it Parcelable so it can be passed between Android components. The parcel
 * layout is positional: writeToParcel and the Parcel constructor must handle the seventeen values
 * in the same order, ending with the nested Functions object.
 */
package com.w6s.model.playback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.w6s.model.live.Functions

import java.util.ArrayList

data class Playback(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("fileId")
    var fileId: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("label")
    var label: List<String> = ArrayList(),
    @SerializedName("like")
    var like: Int = 0,
    @SerializedName("collection")
    var collection: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("subject")
    var subject: String = "",
    @SerializedName("welcome")
    var welcome: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("isCollection")
    var isCollection : Boolean = false,
    @SerializedName("isLike")
    var isLike: Boolean = false,
    @SerializedName("duration")
    var duration: Float = 0F,
    @SerializedName("subjectRepost")
    var subjectRepost: String = "",
    @SerializedName("repostImage")
    var repostImage: String = "",
    @SerializedName("screenType")
    var screenType: Int = 0,
    @SerializedName("functions")
    val functions: Functions = Functions()
) : Parcelable {
    /**
     * Mirrors writeToParcel field for field. Adding, removing or reordering a property in one but
     * not the other moves every later read onto the wrong value. The two booleans are rebuilt from
     * their ints, and functions is read last by handing the rest of the parcel to
     * Functions.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        Functions.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(fileId)
        dest.writeString(id)
        // label is written as a string list so that createStringArrayList can rebuild it as an
        // ArrayList on the reading side.
        dest.writeStringList(label)
        dest.writeInt(like)
        dest.writeInt(collection)
        dest.writeString(name)
        dest.writeString(subject)
        dest.writeString(welcome)
        dest.writeString(logo)
        // Stored as 1 for true and 0 for false. The constructor treats any nonzero int as true.
        dest.writeInt(if (isCollection) 1 else 0)
        dest.writeInt(if (isLike) 1 else 0)
        dest.writeFloat(duration)
        dest.writeString(subjectRepost)
        dest.writeString(repostImage)
        dest.writeInt(screenType)
        // functions writes its own fields into the same parcel, so it must stay last to match the
        // constructor's final read.
        functions.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Playback> {
        override fun createFromParcel(parcel: Parcel): Playback {
            return Playback(parcel)
        }

        override fun newArray(size: Int): Array<Playback?> {
            return arrayOfNulls(size)
        }
    }
}
