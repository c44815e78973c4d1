/*
 * Where a task comes from (a discussion and, optionally, one of its messages), as name/value
 * metadata. Parcelable so the task screen can receive it; written and read with its own CREATOR.
 */
package com.selnotro.atwork.api.sdk.discussion.requestJson

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TaskTodoSourceReq(
    @SerializedName("metadata")
    var metaData: ArrayList<HashMap<String, String>> = arrayListOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(metaData.size)
        metaData.forEach { map ->
            dest.writeInt(map.size)
            map.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskTodoSourceReq> {
        override fun createFromParcel(parcel: Parcel): TaskTodoSourceReq {
            val metaData = ArrayList<HashMap<String, String>>()
            repeat(parcel.readInt()) {
                val map = HashMap<String, String>()
                repeat(parcel.readInt()) {
                    map[parcel.readString() ?: ""] = parcel.readString() ?: ""
                }
                metaData.add(map)
            }
            return TaskTodoSourceReq(metaData)
        }

        override fun newArray(size: Int): Array<TaskTodoSourceReq?> = arrayOfNulls(size)
    }
}
