/*
 * Carries a list of Task records plus the IDs listed under deleted_todo, filled from JSON by the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: a presence flag, the task count, each
 * Task through its own parcel methods, then the string list.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TaskListResult(
    @SerializedName("records")
    var records: ArrayList<Task>? = null,

    @SerializedName("deleted_todo")
    var deleted_todo: ArrayList<String> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, 1 is followed by the size and the items
        val records = this.records
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            // Each task writes its fields inline with no length marker, so createFromParcel finds
            // the string list only after reading exactly records.size tasks back; for two tasks
            // the parcel holds 1, 2, both tasks, then deleted_todo.
            for (task in records) {
                task.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(deleted_todo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskListResult> {
        override fun createFromParcel(parcel: Parcel): TaskListResult {
            val records: ArrayList<Task>?
            if (parcel.readInt() == 0) {
                records = null
            } else {
                val size = parcel.readInt()
                records = ArrayList(size)
                for (i in 0 until size) {
                    records.add(Task.CREATOR.createFromParcel(parcel))
                }
            }
            val deletedTodo = parcel.createStringArrayList()!!
            return TaskListResult(records, deletedTodo)
        }

        override fun newArray(size: Int): Array<TaskListResult?> {
            return arrayOfNulls(size)
        }
    }

}
