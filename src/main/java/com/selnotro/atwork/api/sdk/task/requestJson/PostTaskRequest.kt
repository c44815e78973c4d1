/*
 * Builds the body for creating a task: topic, description, priority, three member lists, links,
 * attachments, times, openness, conversation and source, each mapped to its JSON key by Gson. The
 * object also travels through a Parcel. writeToParcel lays the fields down in declaration order,
 * and the parcel constructor reads them back in exactly that order. Any field that is added,
 * removed or reordered must therefore change both methods. Nullable lists and numbers carry a
 * presence flag, so null stays distinct from empty or zero.
 */
package com.selnotro.atwork.api.sdk.task.requestJson

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.api.sdk.discussion.requestJson.TaskTodoSourceReq
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskConversation
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskHyperLink
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.BingAttachment

/**
 * Every property defaults to null, or to false for openness, so a caller can set only what it
 * needs; by default Gson leaves null fields out of the JSON.
 */
class PostTaskRequest
(
    @SerializedName("topic")
	var topic : String? = null,

    @SerializedName("description")
	var description : String? = null,

    @SerializedName("priority")
	var priority : String? = null,

    @SerializedName("assignees")
	var assignees: ArrayList<TaskSelectMember>? = null,

    @SerializedName("followers")
	var followers: ArrayList<TaskSelectMember>? = null,

    @SerializedName("collaborators")
	var collaborators: ArrayList<TaskSelectMember>? = null,

    @SerializedName("hyperlinks")
	var hyperlinks: ArrayList<TaskHyperLink>? = null,

    @SerializedName("attachments")
	var attachments: ArrayList<BingAttachment>? = null,

    @SerializedName("expire_time")
	var expire_time : Long? = null,

	@SerializedName("remind_trigger")
	var remindTrigger : Long? = null,

    @SerializedName("openness")
	var openness : Boolean = false,

	@SerializedName("conversation")
	var conversation: TaskConversation? = null,

	@SerializedName("source")
	var source: TaskTodoSourceReq? = null

): Parcelable {
	// Nullable values are preceded by a 0/1 presence flag; lists hold a count followed by each item
	@Suppress("UNCHECKED_CAST")
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TaskSelectMember?>(size).apply { repeat(size) { add(parcel.readParcelable(PostTaskRequest::class.java.classLoader)) } } } as ArrayList<TaskSelectMember> },
		parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TaskSelectMember?>(size).apply { repeat(size) { add(parcel.readParcelable(PostTaskRequest::class.java.classLoader)) } } } as ArrayList<TaskSelectMember> },
		parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TaskSelectMember?>(size).apply { repeat(size) { add(parcel.readParcelable(PostTaskRequest::class.java.classLoader)) } } } as ArrayList<TaskSelectMember> },
		parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<TaskHyperLink?>(size).apply { repeat(size) { add(parcel.readParcelable(PostTaskRequest::class.java.classLoader)) } } } as ArrayList<TaskHyperLink> },
		parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<BingAttachment?>(size).apply { repeat(size) { add(parcel.readParcelable(PostTaskRequest::class.java.classLoader)) } } } as ArrayList<BingAttachment> },
		parcel.readInt().let { if (it == 0) null else it.let { parcel.readLong() } },
		parcel.readInt().let { if (it == 0) null else it.let { parcel.readLong() } },
		parcel.readInt().let { if (it != 0) true else false },
		parcel.readParcelable(PostTaskRequest::class.java.classLoader),
		parcel.readInt().let { if (it != 0) TaskTodoSourceReq.CREATOR.createFromParcel(parcel) else null }
	) {
	}

	// The write order is three strings, five flagged lists, two flagged longs, openness,
	// conversation, and then the flagged source. For example, two assignees write 1, 2, member,
	// member. A null list writes only 0, while an empty list writes 1 and then 0, so it reads back
	// as an empty list rather than null.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(topic)
		parcel.writeString(description)
		parcel.writeString(priority)
		if (assignees == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(assignees!!.size)
			for (item in assignees!!) parcel.writeParcelable(item, flags)
		}
		if (followers == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(followers!!.size)
			for (item in followers!!) parcel.writeParcelable(item, flags)
		}
		if (collaborators == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(collaborators!!.size)
			for (item in collaborators!!) parcel.writeParcelable(item, flags)
		}
		if (hyperlinks == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(hyperlinks!!.size)
			for (item in hyperlinks!!) parcel.writeParcelable(item, flags)
		}
		if (attachments == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeInt(attachments!!.size)
			for (item in attachments!!) parcel.writeParcelable(item, flags)
		}
		// A null expire_time writes only 0; any value writes 1 and then the long, so a time of 0
		// is still told apart from no time.
		if (expire_time == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeLong(expire_time!!)
		}
		if (remindTrigger == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeLong(remindTrigger!!)
		}
		// openness is a non-null Boolean, so one int is enough; the constructor treats any
		// non-zero value as true.
		parcel.writeInt(if (openness) 1 else 0)
		// conversation has no separate flag because writeParcelable stores a null marker for a
		// null value, and readParcelable then returns null.
		parcel.writeParcelable(conversation, flags)
		// source is written through its own writeToParcel with no class name, so after checking
		// the flag the reader must call TaskTodoSourceReq.CREATOR directly rather than
		// readParcelable.
		if (source == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			source!!.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	// Lets Android rebuild instances from a parcel through the constructor; newArray supplies
	// typed arrays whose slots all start as null.
	companion object CREATOR : Parcelable.Creator<PostTaskRequest> {
		override fun createFromParcel(parcel: Parcel): PostTaskRequest {
			return PostTaskRequest(parcel)
		}

		override fun newArray(size: Int): Array<PostTaskRequest?> {
			return arrayOfNulls(size)
		}
	}


}
