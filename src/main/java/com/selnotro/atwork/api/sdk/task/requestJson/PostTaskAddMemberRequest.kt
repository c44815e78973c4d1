/*
 * Carries a list of participants to add, which Gson maps to the participants key, and copies it
 * between Android components as a Parcelable. writeToParcel writes the count and then each item,
 * and the parcel constructor reads them back in that same order, so the two must change together.
 */
package com.selnotro.atwork.api.sdk.task.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.newmessage.post.task.AddParticipants
import com.google.gson.annotations.SerializedName

class PostTaskAddMemberRequest(

	@SerializedName("participants")
	var participants : ArrayList<AddParticipants>
) : Parcelable {
	// Reads the item count, then each item written with writeParcelable
	@Suppress("UNCHECKED_CAST")
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size -> ArrayList<AddParticipants?>(size).apply { repeat(size) { add(parcel.readParcelable(PostTaskAddMemberRequest::class.java.classLoader)) } } } as ArrayList<AddParticipants>) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(participants.size)
		for (participant in participants) {
			// writeParcelable records each item's class name ahead of its data, so the reading
			// side must pass a class loader that can resolve it.
			parcel.writeParcelable(participant, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<PostTaskAddMemberRequest> {
		override fun createFromParcel(parcel: Parcel): PostTaskAddMemberRequest {
			return PostTaskAddMemberRequest(parcel)
		}

		override fun newArray(size: Int): Array<PostTaskAddMemberRequest?> {
			return arrayOfNulls(size)
		}
	}


}
