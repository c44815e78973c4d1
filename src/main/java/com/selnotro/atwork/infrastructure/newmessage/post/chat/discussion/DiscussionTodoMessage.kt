/*
 * Models a discussion to-do message: the keeper, the operator, the to-do itself, and lists of
 * participants still in progress and done. Most getters search name/value maps in the to-do's
 * attrs or source metadata and return the value of the first match. The companion factory parses
 * the body, keeps the raw map, fills missing to-do times from the operation time, and marks the
 * to-do when the current user is among the done participants.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class DiscussionTodoMessage : PostTypeMessage() {

    @Expose
    @SerializedName("recipient_count")
    var recipientCount: Int = 0

    @Expose
    @SerializedName("todo_keeper")
    var todoKeeper: TodoKeeper = TodoKeeper()

    @Expose
    @SerializedName("todo_operator")
    var todoOperator: TodoOperator = TodoOperator()

    @Expose
    @SerializedName("todo")
    var todo: Todo = Todo()

    @Expose
    @SerializedName("todo_in_progress_participants")
    var msgInProgressParticipants: LinkedList<MsgTodoParticipant> = LinkedList()

    @Expose
    @SerializedName("todo_done_participants")
    var msgDoneParticipants: LinkedList<MsgTodoParticipant> = LinkedList()

    /**
     * Returns an empty body; the factory keeps the received map in originalRawMessageData instead.
     */
    override fun getChatBody(): Map<String, Any> = hashMapOf()

    /**
     * Finds the first source metadata entry named content and returns its value; when there is no
     * such entry or it is empty, the result is an empty string.
     */
    fun getTextContent(): String? {
        val metaData = todo.source.sourceMetaData.filter {
            it["name"] == "content"
        }.getOrNull(0)
        return if (metaData.isNullOrEmpty()) "" else metaData["value"]
    }

    /**
     * A message is legal only when parseTodoToFakeMsg can turn its to-do into a message.
     */
    fun isLegal() = todo.parseTodoToFakeMsg() != null

    /** The discussion the to-do message was sent to. */
    val discussionId: String
        get() = to

    fun getRelationDeliveryId(): String? {
        val metaData = todo.source.sourceMetaData.filter {
            it["name"] == "delivery_id"
        }.getOrNull(0)
        return if (metaData.isNullOrEmpty()) "" else metaData["value"]
    }

    /**
     * Compares the keeper id with the logged-in user's id.
     */
    fun isMyTodo() = todoKeeper.keeperId == LoginUserInfo.getInstance().getLoginUserId(appContext)

    /**
     * Operations are compared ignoring case, so ADD and add both count as add; a missing operation
     * attr gives an empty string, which matches none of the three.
     */
    fun isRecallTodo() = "recall".equals(getTodoOperation(), true)
    fun isAddTodo() = "add".equals(getTodoOperation(), true)
    fun isDoneTodo() = "done".equals(getTodoOperation(), true)

    val todoKeeperName: String? get() = todoKeeper.name

    val todoDoneUsername: String get() {
        if (msgDoneParticipants.isEmpty()) {
            return ""
        }

        // Looks up the done participant whose id equals this message's sender; when none matches,
        // indexOfFirst gives -1, getOrNull(-1) yields null and the result is an empty string.
        return msgDoneParticipants.getOrNull(msgDoneParticipants.indexOfFirst { it.participantId == from })?.name ?: ""
    }

    val todoDoneUserId: String get() {
        if (msgDoneParticipants.isEmpty()) {
            return ""
        }

        return msgDoneParticipants.getOrNull(msgDoneParticipants.indexOfFirst { it.participantId == from })?.participantId ?: ""
    }


    /**
     * Empty attrs return an empty string early; otherwise the first attr named operation supplies
     * its value.
     */
    private fun getTodoOperation(): String? {
        if (todo.attrs.isEmpty()) {
            return ""
        }

        val extra = todo.attrs.filter {
            it["name"] == "operation"
        }.getOrNull(0)

        return if (extra.isNullOrEmpty()) "" else extra["value"]
    }


    companion object {
        fun getDiscussionTodoMessageFromJson(jsonMap: Map<String, Any>): PostTypeMessage {
            val message = Gson().fromJson(Gson().toJson(jsonMap["body"]), DiscussionTodoMessage::class.java)
            message.originalRawMessageData = jsonMap as Map<String, Any>
            message.initPostTypeMessageValue(jsonMap)
            message.initChatTypeMessageValue(jsonMap["body"] as Map<String, Any>)

            // A to-do time of zero or less is replaced by a positive operation time, so modifyTime
            // 0 with operationTime 1000 becomes 1000; a non-positive operation time leaves both
            // times untouched.
            if(0L >= message.todo.modifyTime && 0L < message.todoOperator.operationTime) {
                message.todo.modifyTime = message.todoOperator.operationTime
            }
            if(0L >= message.todo.createTime && 0L < message.todoOperator.operationTime) {
                message.todo.createTime = message.todoOperator.operationTime
            }

            // Whether the current user is among the done participants
            val contain = message.msgDoneParticipants.any {
                User.isYou(BaseApplicationLike.baseContext, it.participantId)
            }
            // operationType is set to 2 only when a match is found; otherwise the parsed value
            // stays.
            if (contain) {
                message.todo.operationType = 2
            }

            return message
        }

    }


}

const val OPERATOR = "operator"
const val TODO = "todo"
const val TODO_KEEPER = "todo_keeper"
const val TODO_OPERATOR = "todo_operator"
const val TODO_PARTICIPANTS = "todo_participants"
