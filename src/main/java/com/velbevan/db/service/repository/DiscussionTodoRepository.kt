/*
 * The to-dos of each group chat (discussion_todo_, see DiscussionTodoDBHelper), keyed by chat and
 * to-do id. Besides the server's fields a row keeps the local operation (1 ready to be done, 2
 * done, 3 deleted) and when it happened.
 */
package com.velbevan.db.service.repository

import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.DiscussionTodoDBHelper
import com.velbevan.db.service.dbHelper.DiscussionTodoDBHelper.DBColumn
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.db.SQLiteDatabase

object DiscussionTodoRepository : W6sBaseRepository() {

    private const val TABLE = DiscussionTodoDBHelper.TABLE_NAME

    /**
     * Compared without regard to case against a to-do's source type.
     */
    private const val NOTICE_SOURCE_TYPE = "notice"

    fun insertOrUpdateTodo(discussionId: String, todo: Todo): Boolean {
        // DiscussionTodoDBHelper builds the row from the chat id and the to-do, and a row that
        // conflicts with it is replaced, local operation fields included.
        return -1L != getWritableDatabase().insertWithOnConflict(TABLE, null, DiscussionTodoDBHelper.getContentValues(discussionId, todo), SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Stores the server's copy but keeps a local operation made later than the copy's.
     */
    fun insertOrUpdateTodoCheckSyncLocal(discussionId: String, todo: Todo): Boolean {
        queryTodo(discussionId, todo.todoId.id)?.let { local ->
            if (local.operationTime > todo.operationTime) {
                // The test is strictly later, so on equal times the server's operation wins. For
                // example, local type 2 at time 200 against a server type 1 at time 150 stores
                // type 2 at 200, while a server time of 200 keeps type 1. The passed to-do is
                // changed.
                todo.operationType = local.operationType
                todo.operationTime = local.operationTime
            }
        }
        return insertOrUpdateTodo(discussionId, todo)
    }

    fun batchInsertTodos(discussionId: String, todos: List<Todo>): Boolean {
        val db = getWritableDatabase()
        db.beginTransaction()
        try {
            // Each insert fetches the writable database again and joins this transaction; their
            // results are not checked.
            todos.forEach { insertOrUpdateTodo(discussionId, it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }

    fun updateTodoOperationType(discussionId: String, id: String, operation_type: Int, operation_time: Long): Boolean {
        // Only the operation type and time are set; with no matching row nothing changes and true
        // is still returned.
        getWritableDatabase().execSQL(
            "update $TABLE set ${DBColumn.OPERATION_TYPE} = ?, ${DBColumn.OPERATION_TIME} = ? where ${DBColumn.CHAT_ID} = ? and ${DBColumn.TODO_ID} = ?",
            arrayOf<Any>(operation_type, operation_time, discussionId, id)
        )
        return true
    }

    fun deleteTodo(discussionId: String, todoId: String): Boolean {
        // True only when a row was deleted.
        return 0 < getWritableDatabase().delete(TABLE, "${DBColumn.CHAT_ID} = ? and ${DBColumn.TODO_ID} = ?", arrayOf(discussionId, todoId))
    }

    fun deleteTodos(discussionId: String, todoIds: List<String>): Boolean {
        // The ids are built into the SQL text by getInStringParams; only the discussion id is a
        // bound argument.
        return 0 < getWritableDatabase().delete(TABLE, "${DBColumn.CHAT_ID} = ? and ${DBColumn.TODO_ID} in (${getInStringParams(todoIds)})", arrayOf(discussionId))
    }

    fun queryLocalTodos(chatId: String): List<Todo> = query("select * from $TABLE where ${DBColumn.CHAT_ID} = ?", arrayOf(chatId))

    /**
     * The to-dos a chat shows: enabled and not deleted.
     */
    fun queryLocalDisplayTodos(discussionId: String): ArrayList<Todo> = queryLocalTodos(discussionId).filterTo(ArrayList()) { !it.disabled && !it.isDeleted() }

    /**
     * The table is filtered in memory, so the first match is in table order, and null comes back
     * when none matches.
     */
    fun queryTodoBySourceId(chatId: String, sourceId: String): Todo? = queryLocalTodos(chatId).firstOrNull { it.source.sourceId == sourceId }

    /**
     * The chat's to-dos made from a group notice published before the given time.
     */
    fun queryNoticeTodosByChatId(chatId: String, time: Long): List<Todo> =
        queryLocalTodos(chatId).filter { NOTICE_SOURCE_TYPE.equals(it.source.sourceType, true) && it.createTime < time }

    /**
     * Private helper for insertOrUpdateTodoCheckSyncLocal; the chat and to-do id pick at most the
     * first matching row.
     */
    private fun queryTodo(chatId: String, todoId: String): Todo? =
        query("select * from $TABLE where ${DBColumn.CHAT_ID} = ? and ${DBColumn.TODO_ID} = ?", arrayOf(chatId, todoId)).firstOrNull()

    private fun query(sql: String, args: Array<String>): List<Todo> {
        val todos = ArrayList<Todo>()
        getReadableDatabase().rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                // Every column is selected because DiscussionTodoDBHelper.fromCursor builds the
                // to-do from the whole row.
                todos.add(DiscussionTodoDBHelper.fromCursor(cursor))
            }
        }
        return todos
    }
}
