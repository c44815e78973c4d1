package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TodoSource(

    @Expose
    @SerializedName("source_id")
    var sourceId: String = "",

    @Expose
    @SerializedName("source_type")
    var sourceType: String = "",

    @Expose
    @SerializedName("source_time")
    var sourceTime: Long = 0,

    @Expose
    @SerializedName("source_content")
    var sourceContent: String = "",

    @Expose
    @SerializedName("source_metadata")
    var sourceMetaData: ArrayList<HashMap<String, String>> = arrayListOf(),

    @Expose
    @SerializedName("metadata")
    var metaData: ArrayList<HashMap<String, String>> = arrayListOf(),

    ) : Parcelable, Serializable {


    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(sourceId)
            writeString(sourceType)
            writeLong(sourceTime)
            writeString(sourceContent)

            // Each list is written as its size, then each map's size and its keys and values
            // alternating; for example, one map {"a":"1"} writes 1, 1, "a", "1".
            writeInt(sourceMetaData.size)
            sourceMetaData.forEach {
                writeInt(it.size)
                it.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }

            writeInt(metaData.size)
            metaData.forEach {
                writeInt(it.size)
                it.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TodoSource> {
        override fun createFromParcel(parcel: Parcel): TodoSource {
            // The !! expects a non-null string at this position; a null read throws
            // NullPointerException.
            val sourceId = parcel.readString()!!
            val sourceType = parcel.readString()!!
            val sourceTime = parcel.readLong()
            val sourceContent = parcel.readString()!!
            // This count, written by writeToParcel, tells how many maps follow and also presizes
            // the list.
            val sourceMetaDataSize = parcel.readInt()
            val sourceMetaData = ArrayList<HashMap<String, String>>(sourceMetaDataSize).apply {
                repeat(sourceMetaDataSize) {
                    val mapSize = parcel.readInt()
                    // null keys and values are kept as read
                    val map = HashMap<String?, String?>(mapSize).apply {
                        repeat(mapSize) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                    // Generic types are erased, so this cast succeeds without checking any entry.
                    @Suppress("UNCHECKED_CAST")
                    add(map as HashMap<String, String>)
                }
            }

            // metaData uses the same layout as sourceMetaData and must be read after it, matching
            // the write order.
            val metaDataSize = parcel.readInt()
            val metaData = ArrayList<HashMap<String, String>>(metaDataSize).apply {
                repeat(metaDataSize) {
                    val mapSize = parcel.readInt()
                    val map = HashMap<String?, String?>(mapSize).apply {
                        repeat(mapSize) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    add(map as HashMap<String, String>)
                }
            }

            return TodoSource(
                sourceId = sourceId,
                sourceType = sourceType,
                sourceTime = sourceTime,
                sourceContent = sourceContent,
                sourceMetaData = sourceMetaData,
                metaData = metaData
            )
        }

        /**
         * Parcelable.Creator needs this to return an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<TodoSource?> {
            return arrayOfNulls(size)
        }
    }
}
