package com.selnotro.atwork.modules.discussion.manager

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

/**
 * 讨论 to-do 机制
 */
interface IDiscussionTodoManager {

    /**
     * 可能根据当前 context, chatPostMessage 而异, 判断是否存在 todoId
     * @param chatPostMessage 消息体
     */
    suspend fun havingTodoId(chatPostMessage: ChatPostMessage): Boolean

    /**
     * 可能根据当前 context, chatPostMessage 而异, 返回可能的 todoId
     * @param chatPostMessage 消息体
     */
    suspend fun getTodoId(chatPostMessage: ChatPostMessage): String?

    /**
     * 作为可能的生命周期钩子, 用于时机提早处理必要操作
     */
    fun clear()
}
