package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Todo(
    @SerializedName("todo")
    var todo: Task? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null task, 1 is followed by the task itself
        val todo = this.todo
        if (todo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            todo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Todo> {
        override fun createFromParcel(parcel: Parcel): Todo {
            return Todo(if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Todo?> {
            return arrayOfNulls(size)
        }
    }


}
