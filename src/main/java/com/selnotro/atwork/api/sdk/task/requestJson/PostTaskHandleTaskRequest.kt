/*
 * Holds the assignee ids that Gson writes under assignees, and moves them through a Parcel as one
 * string array written and read in a single step.
 */
package com.selnotro.atwork.api.sdk.task.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PostTaskHandleTaskRequest
(@SerializedName("assignees")var assignees : Array<String>) : Parcelable {
	// Mirrors writeToParcel: the whole array is this object's only content in the parcel.
	constructor(parcel: Parcel) : this(
		parcel.createStringArray() as Array<String>) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringArray(assignees)
	}

	companion object CREATOR : Parcelable.Creator<PostTaskHandleTaskRequest> {
		override fun createFromParcel(parcel: Parcel): PostTaskHandleTaskRequest {
			return PostTaskHandleTaskRequest(parcel)
		}

		override fun newArray(size: Int): Array<PostTaskHandleTaskRequest?> {
			return arrayOfNulls(size)
		}
	}


}
