/*
 * A task (to-do) as the task server sends it and the task screens show it: id, keeper, the chat
 * or message it came from, topic and description, priority, the people by role (assigner,
 * assignees, followers, collaborators), attachments, times (create, modify, expire, remind,
 * complete), status and openness, and the current user's tags and roles on it. Gson maps it from
 * the server's JSON by the SerializedName keys; it travels between screens as a Parcelable, with
 * writeToParcel and CREATOR keeping the same field order.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.BingAttachment
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

class Task(
    @SerializedName("todo_id")
    var todo_id: TaskTodoId? = null,

    @SerializedName("owner")
    var owner: Owner? = null,

    @SerializedName("keeper")
    var keeper: Keeper? = null,

    @SerializedName("source")
    var source: Source? = null,

    @SerializedName("conversation")
    var conversation: TaskConversation? = null,

    @SerializedName("topic")
    var topic: String = "",

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("priority")
    var priority: String? = null,

    @SerializedName("participants")
    var participants: ArrayList<TaskParticipants> = arrayListOf(),

    @SerializedName("assigner")
    var assigner: TaskParticipants? = null,

    @SerializedName("assignees")
    var assignees: ArrayList<TaskParticipants> = arrayListOf(),

    @SerializedName("followers")
    var followers: ArrayList<TaskParticipants> = arrayListOf(),

    @SerializedName("collaborators")
    var collaborators: ArrayList<TaskParticipants> = arrayListOf(),

    @SerializedName("in_progress_participants")
    var in_progress_participants: ArrayList<TaskParticipants> = arrayListOf(),

    @SerializedName("attachments")
    var attachments: ArrayList<BingAttachment> = arrayListOf(),

    /**
     * Milliseconds before expire_time the reminder fires; 0 or less means no reminder.
     */
    @SerializedName("remind_trigger")
    var remindTrigger: Long = 0,

    @SerializedName("create_time")
    var create_time: Long = 0,

    @SerializedName("modify_time")
    var modify_time: Long = 0,

    /**
     * 0 means the task has no deadline.
     */
    @SerializedName("expire_time")
    var expire_time: Long = 0,

    @SerializedName("complete_time")
    var complete_time: Long = 0,

    @SerializedName("openness")
    var openness: Boolean = false,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("disabled")
    var disabled: Boolean = false,

    @SerializedName("tags")
    var tags: Tags? = null,

    @SerializedName("has_assignee")
    var hasAssignee: Boolean = false,

    /**
     * Whether the current user, as an assignee, has finished the task.
     */
    @SerializedName("role_status")
    var hadFinished: Boolean = false,

    /**
     * The current user's roles on the task: "assigner", "assignee", "follower", "collaborator".
     */
    @SerializedName("roles")
    var selfRoles: ArrayList<String> = arrayListOf(),

    @SerializedName("assignees_count")
    var assigneesCount: Int = 0,

    @SerializedName("in_progress_assignees_count")
    var inProgressCount: Int = 0,

    @SerializedName("assignee_complete_time")
    var assigneeFinishTime: Long = 0,

    /**
     * The operation a task notice reported ("create", "remind"...); not part of the task itself.
     */
    var taskOperation: String? = null
) : Parcelable {

    // The order of writes here is the wire format; createFromParcel reads the values back one for
    // one in this sequence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class along with the content and accepts null. On the read
        // side, readParcelable needs a class loader that can find the nested types.
        parcel.writeParcelable(todo_id, flags)
        parcel.writeParcelable(owner, flags)
        parcel.writeParcelable(keeper, flags)
        parcel.writeParcelable(source, flags)
        parcel.writeParcelable(conversation, flags)
        parcel.writeString(topic)
        parcel.writeString(description)
        parcel.writeString(priority)
        // writeTypedList writes a count and then each item's own content. createTypedArrayList
        // rebuilds the items with TaskParticipants.CREATOR.
        parcel.writeTypedList(participants)
        // 0 marks a null assigner, 1 is followed by the assigner itself
        val assigner = this.assigner
        if (assigner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The assigner's fields are written inline with no class name, so the reader must call
            // TaskParticipants.CREATOR directly after the flag.
            assigner.writeToParcel(parcel, flags)
        }
        parcel.writeTypedList(assignees)
        parcel.writeTypedList(followers)
        parcel.writeTypedList(collaborators)
        parcel.writeTypedList(in_progress_participants)
        parcel.writeTypedList(attachments)
        parcel.writeLong(remindTrigger)
        parcel.writeLong(create_time)
        parcel.writeLong(modify_time)
        parcel.writeLong(expire_time)
        parcel.writeLong(complete_time)
        // Booleans travel as ints: 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (openness) 1 else 0)
        parcel.writeString(status)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeParcelable(tags, flags)
        parcel.writeInt(if (hasAssignee) 1 else 0)
        parcel.writeInt(if (hadFinished) 1 else 0)
        parcel.writeStringList(selfRoles)
        parcel.writeInt(assigneesCount)
        parcel.writeInt(inProgressCount)
        parcel.writeLong(assigneeFinishTime)
        // taskOperation is not in the JSON, yet it travels with the parcel, so a task passed
        // between screens keeps the notice operation.
        parcel.writeString(taskOperation)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The companion object is named CREATOR, so Java sees a static CREATOR field, which is the
    // name Android's Parcelable lookup expects.
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // Task's own class loader lets readParcelable resolve the nested classes such as
            // Task.Owner and Task.Tags.
            val loader = Task::class.java.classLoader
            // Kotlin evaluates named arguments in the order they are written, so this list is the
            // read order and must match writeToParcel. For the non-null String and list fields, a
            // null read is replaced by the empty default.
            return Task(
                todo_id = parcel.readParcelable(loader),
                owner = parcel.readParcelable(loader),
                keeper = parcel.readParcelable(loader),
                source = parcel.readParcelable(loader),
                conversation = parcel.readParcelable(loader),
                topic = parcel.readString() ?: "",
                description = parcel.readString(),
                priority = parcel.readString(),
                participants = parcel.createTypedArrayList(TaskParticipants.CREATOR) ?: arrayListOf(),
                assigner = if (parcel.readInt() == 0) null else TaskParticipants.CREATOR.createFromParcel(parcel),
                assignees = parcel.createTypedArrayList(TaskParticipants.CREATOR) ?: arrayListOf(),
                followers = parcel.createTypedArrayList(TaskParticipants.CREATOR) ?: arrayListOf(),
                collaborators = parcel.createTypedArrayList(TaskParticipants.CREATOR) ?: arrayListOf(),
                in_progress_participants = parcel.createTypedArrayList(TaskParticipants.CREATOR) ?: arrayListOf(),
                attachments = parcel.createTypedArrayList(parcelableCreator<BingAttachment>()) ?: arrayListOf(),
                remindTrigger = parcel.readLong(),
                create_time = parcel.readLong(),
                modify_time = parcel.readLong(),
                expire_time = parcel.readLong(),
                complete_time = parcel.readLong(),
                openness = parcel.readInt() != 0,
                status = parcel.readString(),
                disabled = parcel.readInt() != 0,
                tags = parcel.readParcelable(loader),
                hasAssignee = parcel.readInt() != 0,
                hadFinished = parcel.readInt() != 0,
                selfRoles = parcel.createStringArrayList() ?: arrayListOf(),
                assigneesCount = parcel.readInt(),
                inProgressCount = parcel.readInt(),
                assigneeFinishTime = parcel.readLong(),
                taskOperation = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls sized for the caller to fill.
         */
        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }

    // @Parcelize generates the parcel code; Task writes it through writeParcelable.
    @Parcelize
    class TaskTodoId(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("domain_id")
        var domain_id: String? = null
    ) : Parcelable

    // The owner's id and domain, parcelled by @Parcelize.
    @Parcelize
    class Owner(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("domain_id")
        var domain_id: String? = null
    ) : Parcelable

    // The keeper's id is itself a nested object, under the JSON keys keeper_id and keeper_domain.
    @Parcelize
    class Keeper(
        @SerializedName("id")
        var id: KeeperId? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("avatar")
        var avatar: String? = null
    ) : Parcelable {

        /**
         * Key names repeat "keeper_" inside the id object.
         */
        @Parcelize
        class KeeperId(
            @SerializedName("keeper_id")
            var keeper_id: String? = null,

            @SerializedName("keeper_domain")
            var keeper_domain: String? = null
        ) : Parcelable
    }

    /**
     * Where the task was made from: a chat message (its id and chat in metadata), a bing...
     */
    @Parcelize
    class Source(
        @SerializedName("source_id")
        var source_id: String? = null,

        @SerializedName("source_type")
        var source_type: String? = null,

        @SerializedName("source_content")
        var source_content: String? = null,

        @SerializedName("source_time")
        var source_time: Long = 0,

        @SerializedName("metadata")
        var metadata: ArrayList<Metadata>? = null
    ) : Parcelable {

        /**
         * One name/value pair about the source, e.g. name "message_id".
         */
        @Parcelize
        class Metadata(
            @SerializedName("name")
            var name: String = "",

            @SerializedName("value")
            var value: String = ""
        ) : Parcelable
    }

    /**
     * The current user's lists the task is in.
     */
    @Parcelize
    class Tags(
        @SerializedName("starred")
        var starred: Boolean = false,

        @SerializedName("done")
        var done: Boolean = false,

        @SerializedName("assigned")
        var assigned: Boolean = false,

        @SerializedName("followed")
        var followed: Boolean = false,

        @SerializedName("expired")
        var expired: Boolean = false,

        @SerializedName("ongoing")
        var ongoing: Boolean = false,

        @SerializedName("recycled")
        var recycled: Boolean = false,

        @SerializedName("received")
        var received: Boolean = false,

        @SerializedName("collaborated")
        var collaborated: Boolean = false
    ) : Parcelable
}
