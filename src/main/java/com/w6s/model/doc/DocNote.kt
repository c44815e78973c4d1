/*
 * Describes a document entry that Gson fills from JSON by the serialized names and that Android
 * passes between components as a Parcelable. writeToParcel writes every field in one fixed order,
 * with the two NoteOwner values written inline between id and expireTime, and CREATOR reads them
 * back in exactly that order. A field added, removed or moved on one side must change on the other
 * too, or every later value is read misaligned. The two getters choose a fallback value when the
 * preferred one is empty.
 */
package com.w6s.model.doc

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * All constructor parameters have defaults, so missing JSON keys keep these values: -1 for
 * modifyTime, acl and expireTime, and empty strings elsewhere. collectionType has no
 * SerializedName, so Gson matches it by its Kotlin name and it defaults to "User".
 */
class DocNote(
    @SerializedName("shared")
    var shared: Boolean = false,
    @SerializedName("extension")
    var extension: String = "",
    @SerializedName("volume_id")
    var volumeId: String = "",
    @SerializedName("modify_time")
    var modifyTime: Long = -1,
    @SerializedName("owner_code")
    var ownerCode: String = "",
    @SerializedName("acl")
    var acl: Int = -1,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("name_path")
    var namePath: String = "",
    @SerializedName("path")
    var path: String = "",
    @SerializedName("downloads")
    var downloads: Int = 0,
    @SerializedName("file_type")
    var fileType: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("owner")
    var owner: NoteOwner = NoteOwner(),
    @SerializedName("editor")
    var editor: NoteOwner = NoteOwner(),
    @SerializedName("expire_time")
    var expireTime: Long = -1,
    @SerializedName("display_name")
    var displayName: String = "",
    @SerializedName("pinyin")
    var pinyin: String = "",
    @SerializedName("size")
    var size: Long = 0,
    @SerializedName("parent_id")
    var parentId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("_id")
    var _id: String = "",
    @SerializedName("item_id")
    var itemId: String = "",
    @SerializedName("favorite")
    var favorite: Boolean = false,
    @SerializedName("md5")
    var md5: String = "",
    @SerializedName("history_id")
    var historyId: String = "",
    @SerializedName("volume_type")
    var volumeType: String = "",
    @SerializedName("summary")
    val summary: String = "",
    @SerializedName("create_time")
    val createTime: Long = 0L,
    @SerializedName("state")
    val state:String = "",
    var collectionType: String="User",
) : Parcelable {

    // Display name when set, otherwise the plain name
    val showName: String
        get() {
            // TextUtils.isEmpty treats both null and "" as empty. For example, displayName "" with
            // name "a.txt" yields "a.txt".
            return if (!TextUtils.isEmpty(displayName)) displayName else name
        }

    // Id used for operations: id when set, otherwise the item id
    val optId: String
        get() {
            // For example, id "" with itemId "42" yields "42". When both are empty, the result is
            // "".
            return if (!TextUtils.isEmpty(id)) id else itemId
        }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints 1 or 0, and createFromParcel turns any nonzero value back into
        // true.
        dest.writeInt(if (shared) 1 else 0)
        dest.writeString(extension)
        dest.writeString(volumeId)
        dest.writeLong(modifyTime)
        dest.writeString(ownerCode)
        dest.writeInt(acl)
        dest.writeString(type)
        dest.writeString(namePath)
        dest.writeString(path)
        dest.writeInt(downloads)
        dest.writeString(fileType)
        dest.writeString(id)
        // The owners are written through their own writeToParcel and not writeParcelable, so no
        // class name precedes them. The reader must call NoteOwner.createFromParcel at this same
        // position.
        owner.writeToParcel(dest, flags)
        editor.writeToParcel(dest, flags)
        dest.writeLong(expireTime)
        dest.writeString(displayName)
        dest.writeString(pinyin)
        dest.writeLong(size)
        dest.writeString(parentId)
        dest.writeString(name)
        dest.writeString(_id)
        dest.writeString(itemId)
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeString(md5)
        dest.writeString(historyId)
        dest.writeString(volumeType)
        dest.writeString(summary)
        dest.writeLong(createTime)
        dest.writeString(state)
        // collectionType is written last, so it must remain the last value read in
        // createFromParcel.
        dest.writeString(collectionType)
    }

    companion object CREATOR : Parcelable.Creator<DocNote> {
        override fun createFromParcel(parcel: Parcel): DocNote {
            // Named arguments follow the write order, so the parcel cursor advances in step with
            // writeToParcel. The !! asserts a non-null string for each non-null String property.
            return DocNote(
                shared = parcel.readInt() != 0,
                extension = parcel.readString()!!,
                volumeId = parcel.readString()!!,
                modifyTime = parcel.readLong(),
                ownerCode = parcel.readString()!!,
                acl = parcel.readInt(),
                type = parcel.readString()!!,
                namePath = parcel.readString()!!,
                path = parcel.readString()!!,
                downloads = parcel.readInt(),
                fileType = parcel.readString()!!,
                id = parcel.readString()!!,
                owner = NoteOwner.createFromParcel(parcel),
                editor = NoteOwner.createFromParcel(parcel),
                expireTime = parcel.readLong(),
                displayName = parcel.readString()!!,
                pinyin = parcel.readString()!!,
                size = parcel.readLong(),
                parentId = parcel.readString()!!,
                name = parcel.readString()!!,
                _id = parcel.readString()!!,
                itemId = parcel.readString()!!,
                favorite = parcel.readInt() != 0,
                md5 = parcel.readString()!!,
                historyId = parcel.readString()!!,
                volumeType = parcel.readString()!!,
                summary = parcel.readString()!!,
                createTime = parcel.readLong(),
                state = parcel.readString()!!,
                collectionType = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DocNote?> {
            // Returns an array of nulls of the requested size for Parcel to fill when it reads
            // arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
