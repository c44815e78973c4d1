/*
 * Wraps participant ids to remove, sent under the participants JSON key, and passes them through a
 * Parcel as one string array.
 */
package com.selnotro.atwork.api.sdk.task.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PostTaskDelMemberRequest
(
	@SerializedName("participants")
	var participants: Array<String>
): Parcelable
{
	// Reads back the single string array that writeToParcel wrote, since this class puts nothing
	// else into the parcel.
	constructor(parcel: Parcel) : this(
			parcel.createStringArray() as Array<String>) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringArray(participants)
	}

	companion object CREATOR : Parcelable.Creator<PostTaskDelMemberRequest> {
		override fun createFromParcel(parcel: Parcel): PostTaskDelMemberRequest {
			return PostTaskDelMemberRequest(parcel)
		}

		override fun newArray(size: Int): Array<PostTaskDelMemberRequest?> {
			return arrayOfNulls(size)
		}
	}


}
