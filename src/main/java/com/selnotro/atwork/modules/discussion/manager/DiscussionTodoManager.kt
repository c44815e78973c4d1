package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import com.velbevan.db.service.repository.DiscussionTodoRepository
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionTodoReq
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.discussion.db.IDiscussionTodoDbService
import com.selnotro.atwork.modules.discussion.event.TodoEventDispatcher
import com.google.gson.Gson
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object DiscussionTodoManager: IDiscussionTodoManager, IDiscussionTodoDbService {

    /**
     *  chatId -> (relationDeliveryId -> Todo)
     */
    val todoCacheData: HashMap<String, HashMap<String, Todo>> = hashMapOf()

    /**
     * runBlocking holds the calling thread until the IO write and the cache update finish; the
     * same is true of every Sync wrapper below, so a main-thread caller stalls for the whole
     * database write.
     */
    override fun dbBatchInsertTodosSync(discussionId: String, todos: ArrayList<Todo>) {
        return runBlocking { dbBatchInsertTodos(discussionId, todos) }
    }

    override fun dbInsertOrUpdateTodoCheckSyncLocalSync(
        discussionId: String,
        todo: Todo
    ) {
        return runBlocking { dbInsertOrUpdateTodoCheckSyncLocal(discussionId, todo) }
    }

    override fun dbUpdateTodoOperationTypeSync(
        discussionId: String,
        msgId: String?,
        todoId: String,
        operationType: Int,
        operationTime: Long
    ): Unit = runBlocking { dbUpdateTodoOperationType(discussionId, msgId, todoId, operationType, operationTime) }

    override fun dbDeleteTodoSync(
        discussionId: String,
        todoId: String
    ) = runBlocking { dbDeleteTodo(discussionId, todoId) }

    override fun dbDeleteTodosSync(discussionId: String, todoIds: List<String>) = runBlocking { dbDeleteTodos(discussionId, todoIds) }

    /**
     * All rows are written before any cache update, so if this chat is not cached yet, the first
     * update loads it from the database with the new rows already present.
     */
    override suspend fun dbBatchInsertTodos(discussionId: String, todos: ArrayList<Todo>) = withContext(Dispatchers.IO){
        DiscussionTodoRepository.batchInsertTodos(discussionId, todos)

        todos.forEach {
            updateTotoCacheData(discussionId, it)
        }
    }

    override suspend fun dbInsertOrUpdateTodo(discussionId: String, todo: Todo) = withContext(Dispatchers.IO) {
        DiscussionTodoRepository.insertOrUpdateTodo(discussionId, todo)
        updateTotoCacheData(discussionId, todo)
    }

    override suspend fun dbInsertOrUpdateTodoCheckSyncLocal(
        discussionId: String,
        todo: Todo
    ) = withContext(Dispatchers.IO){
        DiscussionTodoRepository.insertOrUpdateTodoCheckSyncLocal(discussionId, todo)
        updateTotoCacheData(discussionId, todo)
    }

    override suspend fun dbUpdateTodoOperationType(
        discussionId: String,
        msgId: String?,
        todoId: String,
        operationType: Int,
        operationTime: Long
    ): Unit = withContext(Dispatchers.IO){
        DiscussionTodoRepository.updateTodoOperationType(discussionId, todoId, operationType, operationTime)
        val cache = queryTodoLocal(discussionId, msgId, todoId)
        cache?.let {
            it.operationType = operationType
            it.operationTime = operationTime
        }
        Unit
    }

    override suspend fun dbDeleteTodo(discussionId: String, todoId: String) = withContext(Dispatchers.IO){
        DiscussionTodoRepository.deleteTodo(discussionId, todoId)
        // The cache entry is dropped only when this chat is already cached; an uncached chat is
        // reloaded from the already-updated database later.
        remoteTodoCacheData(discussionId, todoId)
    }

    override suspend fun dbDeleteTodos(discussionId: String, todoIds: List<String>) = withContext(Dispatchers.IO) {
        DiscussionTodoRepository.deleteTodos(discussionId, todoIds)
        remoteTodosCacheData(discussionId, todoIds)
    }

    suspend fun updateTotoCacheData(chatId: String, todo: Todo) {
        val todosMap = synchronized(todoCacheData) { todoCacheData[chatId] } ?: syncTodoCacheData(chatId)
        synchronized(todoCacheData) { todosMap[todo.getRelationDeliveryId()] = todo }
    }

    private fun remoteTodoCacheData(chatId: String, todo: Todo) {
        synchronized(todoCacheData) { todoCacheData[chatId]?.remove(todo.getRelationDeliveryId()) }
    }

    private fun remoteTodoCacheData(chatId: String, todoId: String) {
        remoteTodosCacheData(chatId, arrayListOf(todoId))
    }

    fun remoteTodosCacheData(chatId: String, todoIds: List<String>) {
        // Matching keys are first collected into a new list by filter/map, and only then removed,
        // so the map is not changed while its values are being iterated.
        synchronized(todoCacheData) {
            todoCacheData[chatId]?.also { todosMap ->
                todosMap.values
                    .filter { todoIds.contains(it.todoId.id) }
                    .map { it.getRelationDeliveryId() }
                    .forEach { todosMap.remove(it) }
            }
        }
    }

    override suspend fun queryTodoLocal(
        chatId: String,
        msgId: String?,
        todoId: String?
    ): Todo? {
        return if (!synchronized(todoCacheData) { todoCacheData.containsKey(chatId) }) {
            syncTodoCacheData(chatId)
            queryTodoFast(chatId, msgId, todoId)
        } else {
            queryTodoFast(chatId, msgId, todoId)
        }
    }

    override suspend fun queryTodoLocal(message: ChatPostMessage): Todo? {
        // The chat id comes from chatTarget.mUserId, and `!!` throws NullPointerException when it
        // is null; the message's deliveryId is used as the relationDeliveryId key.
        return queryTodoLocal(message.chatTarget.mUserId!!, message.deliveryId)
    }

    override suspend fun havingTodoId(chatPostMessage: ChatPostMessage): Boolean {
        val todoId = queryTodoLocal(chatPostMessage)?.todoId?.id
        return !todoId.isNullOrEmpty()
    }

    override suspend fun getTodoId(chatPostMessage: ChatPostMessage): String {
        return queryTodoLocal(chatPostMessage)?.todoId?.id ?: ""
    }

    /**
     * The final getOrPut creates an empty map when the chat has no rows, marking it as loaded. It
     * also returns the map, which updateTotoCacheData writes into.
     */
    private suspend fun syncTodoCacheData(chatId: String) = withContext(Dispatchers.IO){
        val todos = DiscussionTodoRepository.queryLocalTodos(chatId)
        synchronized(todoCacheData) {
            todos
                .forEach {
                    todoCacheData.getOrPut(chatId) { hashMapOf() }[it.getRelationDeliveryId()] = it
                }

            todoCacheData.getOrPut(chatId) { hashMapOf() }
        }
    }

    fun queryTodoFast(chatId: String, msgId: String? = null, todoId: String? = null): Todo? {
        return synchronized(todoCacheData) {
            if (!todoCacheData.containsKey(chatId)) {
                throw IllegalStateException("no cache with chatId :${chatId}")
            } else {
                if (null != msgId) {
                    todoCacheData[chatId]?.get(msgId)
                } else if (null != todoId) {
                    todoCacheData[chatId]?.values?.firstOrNull { todoId == it.todoId.id }
                } else {
                    return null
                }

            }
        }
    }

    /**
     * After clearing, every chat is reloaded from the database on its next query.
     */
    override fun clear() {
        synchronized(todoCacheData) { todoCacheData.clear() }
    }

    fun makeDiscussionTodoReq(
        discussionId: String,
        chatPostMessage: ChatPostMessage,
        sourceType: String
    ): DiscussionTodoReq {
        val req = DiscussionTodoReq()

        // Fills the request's existing source object: the current time, the given type, then the
        // message metadata, and finally the id and content taken from the message.
        with(req.source) {
            sourceTime = TimeUtil.getCurrentTimeInMillis()
            this.sourceType = sourceType
            this.metaData.addAll(convertChatBodyToMetadata(chatPostMessage))
            initIdAndContentByMessage(discussionId, chatPostMessage)
        }

        return req
    }

    private fun convertChatBodyToMetadata(chatPostMessage: ChatPostMessage): List<HashMap<String, String>> {
        val result = mutableListOf<HashMap<String, String>>()

        // Each entry is a name/value pair. For a DiscussionNotice message the three entries are
        // delivery_id, the Gson JSON of chatBody, and body_type "NOTICE"; other body types use
        // their stringValue().
        result.add(hashMapOf("name" to "delivery_id", "value" to chatPostMessage.deliveryId))
        result.add(hashMapOf("name" to "body", "value" to Gson().toJson(chatPostMessage.chatBody)))
        result.add(hashMapOf("name" to "body_type", "value" to if (BodyType.DiscussionNotice == chatPostMessage.mBodyType) "NOTICE" else chatPostMessage.mBodyType.stringValue()))

        return result
    }

    fun createDiscussionFeatureByTodo(todo: Todo): ChatDetailFeature {
        return ChatDetailFeature().apply {
            disabled = todo.disabled
            id = todo.getRelationDeliveryId()
            name = if ("notice".equals(todo.source.sourceType, true)) appContext.getString(R.string.title_group_notice) else todo.getTodoShowInFeature()
            icon = todo.getTodoAvatar()
            layouts = listOf("1") as MutableList<String>
            feature = "Todo"
            // definitions and params are filled only when the new feature already has them; when
            // either is null its fields are skipped without error.
            definitions?.apply {
                appId = todo.source.sourceType
                entryId = todo.todoId.id
                domainId = todo.todoId.domainId

                params?.apply {
                    add(
                        hashMapOf("todo_keeper" to Gson().toJson(todo.keeper))
                    )
                    addAll(todo.source.metaData)
                    addAll(todo.source.sourceMetaData)
                    add(
                        hashMapOf("doneCount" to todo.doneCount.toString())
                    )
                }
            }

            rawFeatureData = JsonUtil.toJson(todo)
            rawFeature = todo
        }
    }

    fun createTodoMsgByFeature(feature: ChatDetailFeature): ChatPostMessage? {
        return feature.todoRaw?.parseTodoToFakeMsg()
    }

    fun queryLocalDisplayTodos(context: Context, discussionId: String, listener: OnQueryLocalTodosListener?) {
        {
            DiscussionTodoRepository.queryLocalDisplayTodos(discussionId)
        }.asFlow()
            .flowOn(Dispatchers.IO)
            .onEach { listener?.onQueryComplete(it) }
            .launchIn(context.getCoroutineScope())
    }

    fun checkUpdateNoticeTodoReadyToDone(sessionId: String) {
        checkUpdateTodoReadyToDone(sessionId, sessionId)
    }

    fun checkUpdateTodoReadyToDone(sessionId: String, sourceId: String) {
        appContext.getCoroutineScope().launch(Dispatchers.IO) {
            val todo = DiscussionTodoRepository.queryTodoBySourceId(sessionId, sourceId) ?: return@launch

            if (todo.isDeleted() || todo.isDone()) {
                return@launch
            }

            todo.apply {
                operationType = 1
                operationTime = TimeUtil.getCurrentTimeInMillis()
            }

            dbInsertOrUpdateTodo(sessionId, todo)

            TodoEventDispatcher.notifyTodoReadyToDone(sessionId, todo.todoId.id)
        }
    }

    @JvmOverloads
    fun updateTodoOperationType(discussionId: String, todoId: String, operationType: Int, afterAction: (() -> Unit)? = null) {
        // The database update runs on the shared db executor. afterAction is then posted to the
        // main thread, so it runs only after the write has finished.
        DbThreadPoolExecutor.getInstance().execute {
            dbUpdateTodoOperationTypeSync(discussionId, todoId, operationType, TimeUtil.getCurrentTimeInMillis())
            BaseApplicationLike.runOnMainThread {
                afterAction?.invoke()
            }
        }
    }

    interface OnQueryLocalTodosListener {
        fun onQueryComplete(todos: ArrayList<Todo>)
    }
}
