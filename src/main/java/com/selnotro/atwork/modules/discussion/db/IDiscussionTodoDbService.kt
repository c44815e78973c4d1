package com.selnotro.atwork.modules.discussion.db

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo

interface IDiscussionTodoDbService {

    suspend fun queryTodoLocal(message: ChatPostMessage): Todo?

    suspend fun queryTodoLocal(chatId: String, msgId: String? = null, todoId: String? = null): Todo?

    suspend fun dbInsertOrUpdateTodoCheckSyncLocal(discussionId: String, todo: Todo)

    @Throws(InterruptedException::class)
    fun dbInsertOrUpdateTodoCheckSyncLocalSync(discussionId: String, todo: Todo)

    suspend fun dbInsertOrUpdateTodo(discussionId: String, todo: Todo)

    suspend fun dbUpdateTodoOperationType(discussionId: String, msgId: String? = null, todoId: String, operationType: Int, operationTime: Long)

    /**
     * Convenience overload that forwards to the full Sync version with msgId set to null.
     */
    fun dbUpdateTodoOperationTypeSync(discussionId: String, todoId: String, operationType: Int, operationTime: Long) = dbUpdateTodoOperationTypeSync(discussionId, null, todoId, operationType, operationTime)

    fun dbUpdateTodoOperationTypeSync(discussionId: String, msgId: String? = null, todoId: String, operationType: Int, operationTime: Long)

    /**
     * Takes a java.util.ArrayList in particular, so a read-only Kotlin List has to be copied into
     * one before the call.
     */
    suspend fun dbBatchInsertTodos(discussionId: String, todos: java.util.ArrayList<Todo>)

    @Throws(InterruptedException::class)
    fun dbBatchInsertTodosSync(discussionId: String, todos: java.util.ArrayList<Todo>)

    suspend fun dbDeleteTodo(discussionId: String, todoId: String)

    @Throws(InterruptedException::class)
    fun dbDeleteTodoSync(discussionId: String, todoId: String)

    suspend fun dbDeleteTodos(discussionId: String, todoIds: List<String>)

    @Throws(InterruptedException::class)
    fun dbDeleteTodosSync(discussionId: String, todoIds: List<String>)
}
