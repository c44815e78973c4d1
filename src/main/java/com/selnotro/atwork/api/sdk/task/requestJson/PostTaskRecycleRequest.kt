package com.selnotro.atwork.api.sdk.task.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PostTaskRecycleRequest(
	@SerializedName("todo_ids")
	var todo_ids : Array<String>
) : Parcelable {
	/**
	 * createStringArray consumes the length and items that writeStringArray produced, which keeps
	 * the two methods in step.
	 */
	constructor(parcel: Parcel) : this(
		parcel.createStringArray() as Array<String>) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringArray(todo_ids)
	}

	companion object CREATOR : Parcelable.Creator<PostTaskRecycleRequest> {
		override fun createFromParcel(parcel: Parcel): PostTaskRecycleRequest {
			return PostTaskRecycleRequest(parcel)
		}

		override fun newArray(size: Int): Array<PostTaskRecycleRequest?> {
			return arrayOfNulls(size)
		}
	}


}
