@file:JvmName("ChatPostMessageKt")

package com.selnotro.atwork.modules.chat

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager

suspend fun ChatPostMessage.getTodoId(): String? {
    return DiscussionTodoManager.getTodoId(this)
}
