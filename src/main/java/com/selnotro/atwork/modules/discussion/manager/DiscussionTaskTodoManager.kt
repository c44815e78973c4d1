/*
 * Builds name/value string maps holding a group name and, when present, a message id.
 */
package com.selnotro.atwork.modules.discussion.manager

import java.util.ArrayList
import java.util.HashMap
import com.velbevan.db.service.repository.DiscussionTodoRepository
import com.selnotro.atwork.api.sdk.discussion.requestJson.TaskTodoSourceReq
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.modules.discussion.db.IDiscussionTodoDbService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

private fun convertChatBodyToMetadata(groupName: String, messageId: String): List<HashMap<String, String>> {
    val list = ArrayList<HashMap<String, String>>()
    list += hashMapOf("name" to "name", "value" to groupName)
    // An empty messageId adds no entry, so the list has one or two maps.
    if(messageId.isNotEmpty()){
        list += hashMapOf("name" to "message_id", "value" to messageId)
    }
    return list
}

object DiscussionTaskTodoManager : IDiscussionTodoManager, IDiscussionTodoDbService {

    // chatId -> (relationDeliveryId -> todo)
    val todoCacheData = HashMap<String, HashMap<String, Todo>>()


    /**
     * The cache is written only after the repository call returns, so a throwing database write
     * leaves the cache unchanged.
     */
    override suspend fun dbInsertOrUpdateTodo(discussionId: String, todo: Todo) {
        withContext(Dispatchers.IO) {
            DiscussionTodoRepository.insertOrUpdateTodo(discussionId = discussionId, todo = todo)
            updateTotoCacheData(discussionId, todo)
        }
    }

    /**
     * runBlocking blocks the calling thread until the database write and the cache update both
     * finish.
     */
    override fun dbInsertOrUpdateTodoCheckSyncLocalSync(discussionId: String, todo: Todo) {
        runBlocking {
            dbInsertOrUpdateTodoCheckSyncLocal(discussionId, todo)
        }
    }

    override suspend fun dbInsertOrUpdateTodoCheckSyncLocal(discussionId: String, todo: Todo) {
        withContext(Dispatchers.IO) {
            DiscussionTodoRepository.insertOrUpdateTodoCheckSyncLocal(discussionId = discussionId, todo = todo)
            updateTotoCacheData(discussionId, todo)
        }
    }

    override fun dbUpdateTodoOperationTypeSync(discussionId: String, msgId: String?, todoId: String, operationType: Int, operationTime: Long) {
        runBlocking {
            dbUpdateTodoOperationType(discussionId, msgId, todoId, operationType, operationTime)
        }
    }

    override suspend fun dbUpdateTodoOperationType(discussionId: String, msgId: String?, todoId: String, operationType: Int, operationTime: Long): Unit =
        withContext(Dispatchers.IO) {
            DiscussionTodoRepository.updateTodoOperationType(discussionId = discussionId, id = todoId, operation_type = operationType, operation_time = operationTime)
            queryTodoLocal(discussionId, msgId = msgId, todoId = todoId)?.run {
                this.operationType = operationType
                this.operationTime = operationTime
            }
        }

    override fun dbDeleteTodoSync(discussionId: String, todoId: String) {
        runBlocking {
            dbDeleteTodo(discussionId, todoId)
        }
    }

    override suspend fun dbDeleteTodo(discussionId: String, todoId: String) {
        withContext(Dispatchers.IO) {
            DiscussionTodoRepository.deleteTodo(discussionId = discussionId, todoId = todoId)
            remoteTodoCacheData(discussionId, todoId)
        }
    }

    override fun dbDeleteTodosSync(discussionId: String, todoIds: List<String>) {
        runBlocking {
            dbDeleteTodos(discussionId, todoIds)
        }
    }

    override suspend fun dbDeleteTodos(discussionId: String, todoIds: List<String>) {
        withContext(Dispatchers.IO) {
            DiscussionTodoRepository.deleteTodos(discussionId = discussionId, todoIds = todoIds)
            remoteTodosCacheData(discussionId, todoIds)
        }
    }

    override fun dbBatchInsertTodosSync(discussionId: String, todos: ArrayList<Todo>) {
        runBlocking {
            dbBatchInsertTodos(discussionId, todos)
        }
    }

    override suspend fun dbBatchInsertTodos(discussionId: String, todos: ArrayList<Todo>) {
        withContext(Dispatchers.IO) {
            DiscussionTodoRepository.batchInsertTodos(discussionId = discussionId, todos = todos)
            todos.forEach { todo ->
                updateTotoCacheData(discussionId, todo)
            }
        }
    }

    suspend fun updateTotoCacheData(chatId: String, todo: Todo) {
        val todoCacheData = synchronized(this.todoCacheData) { this.todoCacheData[chatId] } ?: syncTodoCacheData(chatId)
        synchronized(this.todoCacheData) { todoCacheData[todo.getRelationDeliveryId()] = todo }
    }

    private fun remoteTodoCacheData(chatId: String, todo: Todo) {
        synchronized(todoCacheData) { todoCacheData[chatId]?.remove(todo.getRelationDeliveryId()) }
    }

    private fun remoteTodoCacheData(chatId: String, todoId: String) {
        remoteTodosCacheData(chatId, arrayListOf(todoId))
    }

    fun remoteTodosCacheData(chatId: String, todoIds: List<String>) {
        synchronized(todoCacheData) {
            todoCacheData[chatId]?.also { cacheData ->
                cacheData.values.filter {
                    todoIds.contains(it.todoId.id)
                }.map {
                    it.getRelationDeliveryId()
                }.forEach {
                    cacheData.remove(it)
                }
            }
        }
    }

    /**
     * Loading the cache first is what keeps queryTodoFast from throwing for a chat it has not
     * seen.
     */
    override suspend fun queryTodoLocal(chatId: String, msgId: String?, todoId: String?): Todo? {
        if (!synchronized(todoCacheData) { todoCacheData.containsKey(chatId) }) {
            syncTodoCacheData(chatId)
        }
        return queryTodoFast(
            chatId = chatId,
            msgId = msgId,
            todoId = todoId
        )
    }

    override suspend fun queryTodoLocal(message: ChatPostMessage): Todo? {
        // The chat id comes from chatTarget.mUserId and the lookup key from deliveryId, so only
        // msgId matching is used. A null chat id throws at the !! below.
        val chatId = message.chatTarget.mUserId
        val msgId = message.deliveryId

        return queryTodoLocal(chatId = chatId!!, msgId = msgId)
    }

    override suspend fun havingTodoId(chatPostMessage: ChatPostMessage) = queryTodoLocal(chatPostMessage)?.todoId?.id?.isNotEmpty() == true
    override suspend fun getTodoId(chatPostMessage: ChatPostMessage) = queryTodoLocal(chatPostMessage)?.todoId?.id


    private suspend fun syncTodoCacheData(chatId: String): HashMap<String, Todo> {
        return withContext(Dispatchers.IO) {
            val todoListLocal = DiscussionTodoRepository.queryLocalTodos(chatId)
            synchronized(this@DiscussionTaskTodoManager.todoCacheData) {
                todoListLocal.forEach {
                    val todoCacheData = todoCacheData[chatId] ?: HashMap<String, Todo>().also {
                        this@DiscussionTaskTodoManager.todoCacheData[chatId] = it
                    }
                    todoCacheData[it.getRelationDeliveryId()] = it
                }
                todoCacheData[chatId] ?: HashMap<String, Todo>().also {
                    this@DiscussionTaskTodoManager.todoCacheData[chatId] = it
                }
            }
        }
    }

    fun queryTodoFast(chatId: String, msgId: String? = null, todoId: String? = null): Todo? {
        return synchronized(this.todoCacheData) {
            if (!this.todoCacheData.containsKey(chatId)) {
                throw IllegalStateException("no cache with chatId :${chatId}")
            }
            msgId?.let {
                return todoCacheData[chatId]?.get(msgId)
            }

            todoId?.let {
                return this.todoCacheData[chatId]?.values?.firstOrNull { todoId == it.todoId.id }
            }

            null
        }
    }


    /**
     * After clearing, each chat is reloaded from the database on its next queryTodoLocal call.
     */
    override fun clear() {
        synchronized(this.todoCacheData) { this.todoCacheData.clear() }
    }

    /**
     * Builds the same request as makeDiscussionTodoReq, filling the source's metadata from the
     * group name and message id.
     */
    fun makeDiscussionTodoReqWithOutChatMessage(groupName: String, messageId: String): TaskTodoSourceReq {
        val source = TaskTodoSourceReq()
        val metaData = convertChatBodyToMetadata(groupName, messageId)
        source.metaData.addAll(metaData)
        return source
    }

    fun makeDiscussionTodoReq(groupName: String, messageId: String): TaskTodoSourceReq {
        val source = TaskTodoSourceReq()
        source.metaData.addAll(convertChatBodyToMetadata(groupName, messageId))
        return source
    }
}
