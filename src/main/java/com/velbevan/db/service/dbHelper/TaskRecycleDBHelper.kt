package com.velbevan.db.service.dbHelper

import android.content.ContentValues
import android.database.Cursor
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskConversation
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.db.BaseDatabaseHelper
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.module.bing.model.BingAttachment

class TaskRecycleDBHelper : DBHelper {

    /**
     * Column names shared by SQL_EXEC, getContentValues and fromCursor; renaming one here changes
     * all three together, but a table that already exists keeps the old column name.
     */
    object DBColumn {
        const val ID = "id"
        const val TODO_ID = "todo_id"
        const val OWNER = "owner"
        const val KEEPER = "keeper"
        const val SOURCE = "source"
        const val CONVERSATION = "conversation"

        const val TOPIC = "topic"
        const val DESCRIPTION = "description"
        const val PRIORITY = "priority"

        const val PARTICIPANTS = "participants"

        const val ASSIGNER = "assigner"
        const val ASSIGNEES = "assignees"
        const val FOLLOWERS = "followers"
        const val COLLABORATORS = "collaborators"
        const val ATTACHMENTS = "attachments"

        const val CREATE_TIME = "create_time"
        const val MODIFY_TIME = "modify_time"
        const val OPENNESS = "openness"
        const val STATUS = "status"
        const val DISABLED = "disabled"
    }

    companion object {
        /**
         * Table name used in the schema and by TaskTodoRepository's queries; the trailing
         * underscore is part of the name.
         */
        const val TABLE_NAME = "task_recycle_"

        /**
         * Reads the cursor's current row, so the caller must have positioned it first. Each column
         * is found by name, and a missing column (index -1) is skipped, leaving that field as
         * Task() set it; a narrower projection therefore yields a partly filled Task rather than
         * an error.
         */
        fun fromCursor(cursor: Cursor) : Task {
            val task = Task()

            // The column index is the receiver of apply, so this inside each block is that index.
            cursor.getColumnIndex(DBColumn.TODO_ID).apply {
                if (this != -1) {
                    val todoIdStr = cursor.getString(this)
                    // Single JSON objects are parsed only for non-empty text; a column written
                    // from a null field holds the text null, which Gson parses back to null.
                    if(todoIdStr.isNotEmpty()) task.apply { todo_id = Gson().fromJson(todoIdStr, Task.TaskTodoId::class.java) }
                }
            }

            cursor.getColumnIndex(DBColumn.OWNER).apply {
                if (this != -1) {
                    val ownerStr = cursor.getString(this)
                    if(ownerStr.isNotEmpty()) task.apply { owner = Gson().fromJson(ownerStr, Task.Owner::class.java) }
                }
            }

            cursor.getColumnIndex(DBColumn.KEEPER).apply {
                if (this != -1) {
                    val keeperStr = cursor.getString(this)
                    if(keeperStr.isNotEmpty()) task.apply { keeper = Gson().fromJson(keeperStr, Task.Keeper::class.java) }
                }
            }

            cursor.getColumnIndex(DBColumn.SOURCE).apply {
                if (this != -1) {
                    val sourceStr = cursor.getString(this)
                    if(sourceStr.isNotEmpty()) task.apply { source = Gson().fromJson(sourceStr, Task.Source::class.java) }
                }
            }

            cursor.getColumnIndex(DBColumn.CONVERSATION).apply {
                if (this != -1) {
                    val conversationStr = cursor.getString(this)
                    if(conversationStr.isNotEmpty()) task.apply { conversation = Gson().fromJson(conversationStr, TaskConversation::class.java) }
                }
            }

            // Topic, description, priority and status are stored as plain text and copied without
            // parsing.
            cursor.getColumnIndex(DBColumn.TOPIC).apply {
                if (this != -1) {
                    val topicStr = cursor.getString(this)
                    task.apply { topic = topicStr }
                }
            }

            cursor.getColumnIndex(DBColumn.DESCRIPTION).apply {
                if (this != -1) {
                    task.description = cursor.getString(this)
                }
            }

            cursor.getColumnIndex(DBColumn.PRIORITY).apply {
                if (this != -1) {
                    task.priority = cursor.getString(this)
                }
            }

            cursor.getColumnIndex(DBColumn.PARTICIPANTS).apply {
                if (this != -1) {
                    val participantsStr = cursor.getString(this)
                    // The anonymous TypeToken carries the full generic type so Gson builds
                    // TaskParticipants elements instead of generic maps; assignees, followers and
                    // collaborators use the same pattern.
                    val taskParticipants : ArrayList<TaskParticipants> = Gson().fromJson(participantsStr, object : TypeToken<ArrayList<TaskParticipants?>?>() {}.type)
                    task.apply { participants = taskParticipants }
                }
            }

            cursor.getColumnIndex(DBColumn.ASSIGNER).apply {
                if (this != -1) {
                    val assignerStr = cursor.getString(this)
                    if(assignerStr.isNotEmpty()) task.apply { assigner = Gson().fromJson(assignerStr, TaskParticipants::class.java) }
                }
            }

            cursor.getColumnIndex(DBColumn.ASSIGNEES).apply {
                if (this != -1) {
                    val assigneeStr = cursor.getString(this)
                    val taskAssignees : ArrayList<TaskParticipants> = Gson().fromJson(assigneeStr, object : TypeToken<ArrayList<TaskParticipants?>?>() {}.type)
                    task.apply { assignees = taskAssignees }
                }
            }

            cursor.getColumnIndex(DBColumn.FOLLOWERS).apply {
                if (this != -1) {
                    val followerStr = cursor.getString(this)
                    val taskFollowers : ArrayList<TaskParticipants> = Gson().fromJson(followerStr, object : TypeToken<ArrayList<TaskParticipants?>?>() {}.type)
                    task.apply { followers = taskFollowers }
                }
            }

            cursor.getColumnIndex(DBColumn.COLLABORATORS).apply {
                if (this != -1) {
                    val collaboratorStr = cursor.getString(this)
                    val taskCollaborators : ArrayList<TaskParticipants> = Gson().fromJson(collaboratorStr, object : TypeToken<ArrayList<TaskParticipants?>?>() {}.type)
                    task.apply { collaborators = taskCollaborators }
                }
            }

            cursor.getColumnIndex(DBColumn.ATTACHMENTS).apply {
                if (this != -1) {
                    val attachmentsStr = cursor.getString(this)
                    // Attachments follow the list pattern with BingAttachment as the element type.
                    val attachmentList : ArrayList<BingAttachment> = Gson().fromJson(attachmentsStr, object : TypeToken<ArrayList<BingAttachment?>?>() {}.type)
                    task.apply { attachments = attachmentList }
                }
            }

            cursor.getColumnIndex(DBColumn.CREATE_TIME).apply {
                if (this != -1) {
                    // Times are read from integer columns as Long, with no unit conversion.
                    task.create_time = cursor.getLong(this)
                }
            }

            cursor.getColumnIndex(DBColumn.MODIFY_TIME).apply {
                if (this != -1) {
                    task.modify_time = cursor.getLong(this)
                }
            }

            cursor.getColumnIndex(DBColumn.OPENNESS).apply {
                if (this != -1) {
                    // ContentValues stores a Boolean as 1 or 0, so 1 or the text true in any
                    // letter case reads as true; any other text, or null, yields false.
                    task.openness = cursor.getString(this).let { it == "1" || java.lang.Boolean.parseBoolean(it) }
                }
            }

            cursor.getColumnIndex(DBColumn.STATUS).apply {
                if (this != -1) {
                    task.status = cursor.getString(this)
                }
            }

            cursor.getColumnIndex(DBColumn.DISABLED).apply {
                if (this != -1) {
                    task.disabled = cursor.getString(this).let { it == "1" || java.lang.Boolean.parseBoolean(it) }
                }
            }

            return task
        }

        /**
         * Builds the row for one Task, the inverse of fromCursor; one Gson instance serialises
         * every nested field here.
         */
        fun getContentValues(task: Task) : ContentValues {
            val contentValues = ContentValues()
            val gson = Gson()

            contentValues.put(DBColumn.ID, task.todo_id?.id)
            // Gson writes a null field as the text null rather than SQL NULL, so these columns are
            // never NULL after a write; for example an absent owner stores null and fromCursor
            // parses it back to a null owner.
            contentValues.put(DBColumn.TODO_ID, gson.toJson(task.todo_id))
            contentValues.put(DBColumn.OWNER, gson.toJson(task.owner))
            contentValues.put(DBColumn.KEEPER, gson.toJson(task.keeper))
            contentValues.put(DBColumn.SOURCE, gson.toJson(task.source))
            contentValues.put(DBColumn.CONVERSATION, gson.toJson(task.conversation))
            // Plain fields go in unchanged, so a null topic, description, priority or status
            // becomes SQL NULL.
            contentValues.put(DBColumn.TOPIC, task.topic)
            contentValues.put(DBColumn.DESCRIPTION, task.description)
            contentValues.put(DBColumn.PRIORITY, task.priority)
            contentValues.put(DBColumn.PARTICIPANTS, gson.toJson(task.participants))
            contentValues.put(DBColumn.ASSIGNER, gson.toJson(task.assigner))
            contentValues.put(DBColumn.ASSIGNEES, gson.toJson(task.assignees))
            contentValues.put(DBColumn.FOLLOWERS, gson.toJson(task.followers))
            contentValues.put(DBColumn.COLLABORATORS, gson.toJson(task.collaborators))
            contentValues.put(DBColumn.ATTACHMENTS, gson.toJson(task.attachments))
            contentValues.put(DBColumn.CREATE_TIME, task.create_time)
            contentValues.put(DBColumn.MODIFY_TIME, task.modify_time)
            contentValues.put(DBColumn.OPENNESS, task.openness)
            contentValues.put(DBColumn.STATUS, task.status)
            contentValues.put(DBColumn.DISABLED, task.disabled)

            return contentValues
        }
    }

    /**
     * Every JSON and boolean column is text and the two times are integer; the id primary key
     * makes the insert in TaskTodoRepository replace an existing row with the same id instead of
     * adding a duplicate.
     */
    private val SQL_EXEC = "create table $TABLE_NAME ( " +
            "${DBColumn.ID} text ," +
            "${DBColumn.TODO_ID} text ," +
            "${DBColumn.OWNER} text ," +
            "${DBColumn.KEEPER} text ," +
            "${DBColumn.SOURCE} text ," +
            "${DBColumn.CONVERSATION} text ," +

            "${DBColumn.TOPIC} text ," +
            "${DBColumn.DESCRIPTION} text ," +
            "${DBColumn.PRIORITY} text ," +

            "${DBColumn.PARTICIPANTS} text ," +

            "${DBColumn.ASSIGNER} text ," +
            "${DBColumn.ASSIGNEES} text ," +
            "${DBColumn.FOLLOWERS} text ," +
            "${DBColumn.COLLABORATORS} text ," +
            "${DBColumn.ATTACHMENTS} text ," +

            "${DBColumn.CREATE_TIME} integer ," +
            "${DBColumn.MODIFY_TIME} integer ," +
            "${DBColumn.OPENNESS} text ," +
            "${DBColumn.STATUS} text ," +
            "${DBColumn.DISABLED} text ," +

            " primary key " +
            " ( " +
            DBColumn.ID +

            " ) " +
            " ) "

    /**
     * Creates the table on a fresh database.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_EXEC)
    }

    /**
     * Only an upgrade from a version below 541 creates the table, passing the same schema as
     * onCreate to BaseDatabaseHelper.createTable; from 541 upward nothing is changed.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (541 > oldVersion) {
            BaseDatabaseHelper.createTable(db, SQL_EXEC)
        }
    }
}
