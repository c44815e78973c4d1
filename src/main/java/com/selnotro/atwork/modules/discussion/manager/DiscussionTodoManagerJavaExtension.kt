package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.extension.launchSafely
import com.w6s.coroutineScope

fun DiscussionTodoManager.havingTodoLegal(context: Context, chatPostMessage: ChatPostMessage, resultHandler: (havingTodoLegal: Boolean)-> Unit) {
    context.coroutineScope.launchSafely {
        val todoResult = DiscussionTodoManager.queryTodoLocal(chatPostMessage)
        todoResult?.let {
            resultHandler.invoke(!it.disabled)
        } ?: run {
            resultHandler.invoke(false)
        }
    }
}

fun DiscussionTodoManager.havingTodoId(context: Context, chatPostMessage: ChatPostMessage, resultHandler: (havingTodoId: Boolean)-> Unit) {
    context.coroutineScope.launchSafely {
        resultHandler.invoke(DiscussionTodoManager.havingTodoId(chatPostMessage))
    }
}

fun DiscussionTodoManager.getTodoId(context: Context, chatPostMessage: ChatPostMessage, resultHandler: (todoId: String?)-> Unit) {
    context.coroutineScope.launchSafely {
        resultHandler.invoke(DiscussionTodoManager.getTodoId(chatPostMessage))
    }
}
