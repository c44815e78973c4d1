package com.selnotro.atwork.modules.discussion.event

import android.content.Intent
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionTodoMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment

import java.io.Serializable
import java.util.ArrayList

object TodoEventDispatcher {


    @JvmStatic
    fun notifyTodoReadyToDone(discussionId: String, todoId: String) {
        val intent = Intent(TodoEvent.EVENT_TODO_READY_TO_DONE).apply {
            putExtra(TodoEvent.DATA_DISCUSSION_ID, discussionId)
            putExtra(TodoEvent.DATA_TODO_ID, todoId)
        }

        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun notifyTodoRefresh(discussionId: String, todo: Todo) {
        val intent = Intent(TodoEvent.EVENT_TODO_REFRESH).apply {
            putExtra(TodoEvent.DATA_DISCUSSION_ID, discussionId)
            // the todo is keyed by the name of the Todo class
            putExtra(Todo::class.java.toString(), todo as Parcelable)
        }

        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun notifyTodoRefreshRemote(discussionId: String) {
        val intent = Intent(TodoEvent.EVENT_TODO_REFRESH_REMOTE).apply {
            putExtra(TodoEvent.DATA_DISCUSSION_ID, discussionId)
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun notifyTodoRemove(discussionId: String, todo: Todo) {

        val intent = Intent(TodoEvent.EVENT_TODO_REMOVE).apply {
            putExtra(TodoEvent.DATA_DISCUSSION_ID, discussionId)
            // Uses the same key and Parcelable form as notifyTodoRefresh, so one reader can handle
            // both actions.
            putExtra(Todo::class.java.toString(), todo as Parcelable)
        }

        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }


    @JvmStatic
    fun notifyTodoReceive(discussionTodoMessage: DiscussionTodoMessage){
        val intent = Intent(TodoEvent.EVENT_TODO_RECEIVE).apply {
            putExtra(TodoEvent.DATA_DISCUSSION_ID, discussionTodoMessage.discussionId)
            // The message is stored as a Serializable under ChatDetailFragment's new-message key,
            // so the receiver reads it back as a chat message.
            putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, discussionTodoMessage as Serializable)
        }

        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun notifyTodoNoticeRemove(discussionId: String, todoIds: List<String>){
        val intent = Intent(TodoEvent.EVENT_TODOS_REMOVE).apply {
            putExtra(TodoEvent.DATA_DISCUSSION_ID, discussionId)
            // The ids are copied into an ArrayList because putStringArrayListExtra accepts only
            // that type. An empty list still sends the broadcast.
            putStringArrayListExtra(TodoEvent.DATA_TODO_IDS, ArrayList(todoIds))
        }

        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }
}
