package com.velbevan.db.service.dbHelper

import android.content.ContentValues
import android.database.Cursor
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSourceMetadata
import com.selnotro.db.BaseDatabaseHelper
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.module.bing.model.BingAttachment

/**
 * Stateless apart from the schema string, so the table can be created from any instance, while the
 * row mapping lives in the companion object and needs no instance at all.
 */
class TaskTodoDBHelper : DBHelper {

    companion object {
        /**
         * Shared by the CREATE statement and by callers that query or write rows, so renaming it
         * changes the table every query targets.
         */
        const val TABLE_NAME = "todos"

        /**
         * Builds a TaskDBData from the cursor's current row; the caller must already have moved
         * the cursor onto a row. Each column is looked up by name, so a query that selects only
         * some columns still works and the rest keep TaskDBData's defaults.
         */
        fun fromCursor(cursor: Cursor): TaskDBData {
            return TaskDBData().apply {
                // getColumnIndex returns -1 when the column is not in the projection. The check
                // skips that field rather than reading an invalid index.
                var columnIndex = cursor.getColumnIndex(DBColumn.ID)
                if(columnIndex != -1) {
                    id = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.DOMAIN_ID)
                if(columnIndex != -1) {
                    domain_id = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.KEEPER_ID)
                if(columnIndex != -1) {
                    keeper_id = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.KEEPER_NAME)
                if(columnIndex != -1) {
                    keeper_name = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.KEEPER_AVATAR)
                if(columnIndex != -1) {
                    keeper_avatar = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.SOURCE_ID)
                if(columnIndex != -1) {
                    source_id = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.SOURCE_TYPE)
                if(columnIndex != -1) {
                    source_type = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.SOURCE_CONTENT)
                if(columnIndex != -1) {
                    source_content = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.SOURCE_TIME)
                if(columnIndex != -1) {
                    // Read back with getLong even though the schema declares this column as text,
                    // so its contents must be numeric for the value to round-trip.
                    source_time = cursor.getLong(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.SOURCE_METADATA)
                if(columnIndex != -1) {
                    // An empty string leaves source_metadata unset. Text written by
                    // getContentValues for a null list is the JSON "null", which Gson parses back
                    // to null.
                    val string = cursor.getString(columnIndex)!!
                    if(string.isNotEmpty()) {
                        source_metadata = Gson().fromJson<ArrayList<TaskSourceMetadata>>(string, object : TypeToken<ArrayList<TaskSourceMetadata>>(){}.type)
                    }
                }

                columnIndex = cursor.getColumnIndex(DBColumn.CREATE_TIME)
                if(columnIndex != -1) {
                    create_time = cursor.getLong(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.MODIFY_TIME)
                if(columnIndex != -1) {
                    modify_time = cursor.getLong(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.CONVERSATION_ID)
                if(columnIndex != -1) {
                    conversation_id = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.CONVERSATION_TYPE)
                if(columnIndex != -1) {
                    conversation_type = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.TOPIC)
                if(columnIndex != -1) {
                    topic = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.DESCRIPTION)
                if(columnIndex != -1) {
                    description = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.PRIORITY)
                if(columnIndex != -1) {
                    priority = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ATTACHMENTS)
                if(columnIndex != -1) {
                    val string = cursor.getString(columnIndex)
                    // Parsed as a JSON array of BingAttachment. A stored "null" yields a null
                    // list, just as for metadata and roles.
                    attachments = Gson().fromJson(string, object : TypeToken<ArrayList<BingAttachment>>(){}.type)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.REMIND_TRIGGER)
                if(columnIndex != -1) {
                    remind_trigger = cursor.getLong(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.EXPIRE_TIME)
                if(columnIndex != -1) {
                    expire_time = cursor.getLong(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.OPENNESS)
                if(columnIndex != -1) {
                    // Accepts "1" in any case or the exact text "true". Any other value, including
                    // a null cell or "0", reads as false. The two forms cover a boolean stored as
                    // the number 1 in a text column and one stored as the word true.
                    openness = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.COMPLETE_TIME)
                if(columnIndex != -1) {
                    complete_time = cursor.getLong(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.STATUS)
                if(columnIndex != -1) {
                    status = cursor.getString(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.STARRED)
                if(columnIndex != -1) {
                    starred = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.DONE)
                if(columnIndex != -1) {
                    done = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.EXPIRED)
                if(columnIndex != -1) {
                    expired = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.RECYCLED)
                if(columnIndex != -1) {
                    recycled = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ONGOING)
                if(columnIndex != -1) {
                    ongoing = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.RECEIVED)
                if(columnIndex != -1) {
                    received = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ASSIGNED)
                if(columnIndex != -1) {
                    assigned = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.FOLLOWED)
                if(columnIndex != -1) {
                    followed = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.COLLABORATED)
                if(columnIndex != -1) {
                    collaborated = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ROLES)
                if(columnIndex != -1) {
                    val string = cursor.getString(columnIndex)
                    // The JSON array written from task.selfRoles in getContentValues, read back as
                    // a list of strings.
                    this.roles = Gson().fromJson<ArrayList<String>>(string, object : TypeToken<ArrayList<String>>(){}.type)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.HAS_ASSIGNEE)
                if(columnIndex != -1) {
                    hasAssignee = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ROLE_STATUS)
                if(columnIndex != -1) {
                    // This is the precomputed result of hasFinishTask at write time, not a raw
                    // server field. It reflects whoever was logged in when the row was saved.
                    roleStatus = cursor.getString(columnIndex).equals("1", true) || cursor.getString(columnIndex).equals("true")
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ASSIGNEES_COUNT)
                if(columnIndex != -1) {
                    // Both counts are list sizes taken at write time, so they go stale until the
                    // row is rewritten.
                    assigneesCount = cursor.getInt(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.IN_PROGRESS_ASSIGNEES_COUNT)
                if(columnIndex != -1) {
                    inProgressAssigneesCount = cursor.getInt(columnIndex)
                }

                columnIndex = cursor.getColumnIndex(DBColumn.ASSIGNEE_COMPLETE_TIME)
                if(columnIndex != -1) {
                    assigneeCompleteTime = cursor.getLong(columnIndex)
                }
            }
        }

        fun getContentValues(task: Task):ContentValues {
            val values = ContentValues()
            // A single Gson instance serializes all three JSON columns: metadata, attachments and
            // roles.
            val gson = Gson()

            values.put(DBColumn.ID, task.todo_id?.id)
            values.put(DBColumn.DOMAIN_ID, task.todo_id?.domain_id)
            values.put(DBColumn.KEEPER_ID, task.keeper?.id?.keeper_id)
            values.put(DBColumn.KEEPER_NAME, task.keeper?.name)
            values.put(DBColumn.KEEPER_AVATAR, task.keeper?.avatar)
            values.put(DBColumn.SOURCE_ID, task.source?.source_id)
            values.put(DBColumn.SOURCE_TYPE, task.source?.source_type)
            values.put(DBColumn.SOURCE_CONTENT, task.source?.source_content)
            values.put(DBColumn.SOURCE_TIME, task.source?.source_time)
            // With a null source, Gson writes the text "null" rather than an SQL null. fromCursor
            // parses this back to a null list.
            values.put(DBColumn.SOURCE_METADATA, gson.toJson(task.source?.metadata))
            values.put(DBColumn.CREATE_TIME, task.create_time)
            values.put(DBColumn.MODIFY_TIME, task.modify_time)
            values.put(DBColumn.CONVERSATION_ID, task.conversation?.id)
            values.put(DBColumn.CONVERSATION_TYPE, task.conversation?.type)
            values.put(DBColumn.TOPIC, task.topic)
            values.put(DBColumn.DESCRIPTION, task.description)
            values.put(DBColumn.PRIORITY, task.priority)
            values.put(DBColumn.ATTACHMENTS, gson.toJson(task.attachments))
            values.put(DBColumn.REMIND_TRIGGER, task.remindTrigger)
            values.put(DBColumn.EXPIRE_TIME, task.expire_time)
            values.put(DBColumn.OPENNESS, task.openness)
            values.put(DBColumn.COMPLETE_TIME, task.complete_time)
            values.put(DBColumn.STATUS, task.status)
            // Each tag flag is a nullable Boolean. A null tags object stores null, which
            // fromCursor later reads as false.
            values.put(DBColumn.STARRED, task.tags?.starred)
            values.put(DBColumn.DONE, task.tags?.done)
            values.put(DBColumn.EXPIRED, task.tags?.expired)
            values.put(DBColumn.RECYCLED, task.tags?.recycled)
            values.put(DBColumn.ONGOING, task.tags?.ongoing)
            values.put(DBColumn.RECEIVED, task.tags?.received)
            values.put(DBColumn.ASSIGNED, task.tags?.assigned)
            values.put(DBColumn.FOLLOWED, task.tags?.followed)
            values.put(DBColumn.COLLABORATED, task.tags?.collaborated)
            values.put(DBColumn.ROLES, gson.toJson(task.selfRoles))
            // Derived from the assignee list. For example, two assignees store true and an empty
            // list stores false.
            values.put(DBColumn.HAS_ASSIGNEE, task.assignees.size > 0)
            // Depends on the logged-in user, so the same Task can produce different rows for
            // different accounts.
            values.put(DBColumn.ROLE_STATUS, hasFinishTask(task))
            values.put(DBColumn.ASSIGNEES_COUNT, task.assignees.size)
            values.put(DBColumn.IN_PROGRESS_ASSIGNEES_COUNT, task.in_progress_participants.size)
            // Zero when hasFinishTask would also find nothing completed for the current user.
            values.put(DBColumn.ASSIGNEE_COMPLETE_TIME, assigneeCompleteTaskTime(task))

            return values
        }
    }

    /**
     * The physical column names. The text of a constant and its name do not always match, so SQL
     * must always go through these constants.
     */
    object DBColumn {
        const val ID = "id"
        const val DOMAIN_ID = "domain_id"
        const val KEEPER_ID = "keeper_id"
        const val KEEPER_NAME = "keeper_name"
        const val KEEPER_AVATAR = "keeper_avatar"
        const val SOURCE_ID = "source_id"
        const val SOURCE_TYPE = "source_type"
        const val SOURCE_CONTENT = "source_content"
        /**
         * The stored name is "source_name" although it holds the source time. Renaming it would
         * orphan the data in existing databases.
         */
        const val SOURCE_TIME = "source_name"
        const val SOURCE_METADATA = "source_metadata"
        const val CREATE_TIME = "create_time"
        const val MODIFY_TIME = "modify_time"
        const val CONVERSATION_ID = "conversation_id"
        const val CONVERSATION_TYPE = "conversation_type"
        const val TOPIC = "topic"
        const val DESCRIPTION = "description"
        const val PRIORITY = "priority"
        const val ATTACHMENTS = "attachments"
        const val REMIND_TRIGGER = "remind_trigger"
        const val EXPIRE_TIME = "expire_time"
        const val OPENNESS = "openness"
        const val COMPLETE_TIME = "complete_time"
        const val STATUS = "status"
        const val STARRED = "starred"
        const val DONE = "t_doned"
        const val EXPIRED = "t_expired"
        const val RECYCLED = "recycled"
        const val ONGOING = "t_ongoing"
        const val RECEIVED = "t_received"
        const val ASSIGNED = "t_assigned"
        const val FOLLOWED = "t_followed"
        const val COLLABORATED = "t_collaborated"
        const val ROLES = "roles"
        const val HAS_ASSIGNEE = "hasAssignee"
        const val ROLE_STATUS = "role_status"
        const val ASSIGNEES_COUNT = "assignees_count"
        const val IN_PROGRESS_ASSIGNEES_COUNT = "in_progress_assignees_count"
        /**
         * The time at which the assignee completed this task.
         */
        const val ASSIGNEE_COMPLETE_TIME = "assignee_complete_time"//assignee在该任务中的完成时间
    }

    /**
     * Every column except the counts and times is declared text. id is the primary key, so two
     * rows with the same task id cannot coexist and a second insert of that id conflicts.
     */
    private val SQL_EXEC = "create table $TABLE_NAME ( " +
            DBColumn.ID + " text ," +
            DBColumn.DOMAIN_ID + " text ," +
            DBColumn.KEEPER_ID + " text ," +
            DBColumn.KEEPER_NAME + " text ," +
            DBColumn.KEEPER_AVATAR + " text ," +
            DBColumn.SOURCE_ID + " text ," +
            DBColumn.SOURCE_TYPE + " text ," +
            DBColumn.SOURCE_CONTENT + " text ," +
            DBColumn.SOURCE_TIME + " text ," +
            DBColumn.SOURCE_METADATA + " text ," +
            DBColumn.CREATE_TIME + " integer ," +
            DBColumn.MODIFY_TIME + " integer ," +
            DBColumn.CONVERSATION_ID + " text ," +
            DBColumn.CONVERSATION_TYPE + " text ," +
            DBColumn.TOPIC + " text ," +
            DBColumn.DESCRIPTION + " text ," +
            DBColumn.PRIORITY + " text ," +
            DBColumn.ATTACHMENTS + " text ," +
            DBColumn.REMIND_TRIGGER + " text ," +
            DBColumn.EXPIRE_TIME + " integer ," +
            DBColumn.OPENNESS + " text ," +
            DBColumn.COMPLETE_TIME + " integer ," +
            DBColumn.STATUS + " text ," +
            DBColumn.STARRED + " text ," +
            DBColumn.DONE + " text ," +
            DBColumn.EXPIRED + " text ," +
            DBColumn.RECYCLED + " text ," +
            DBColumn.ONGOING + " text ," +
            DBColumn.RECEIVED + " text ," +
            DBColumn.ASSIGNED + " text ," +
            DBColumn.FOLLOWED + " text ," +
            DBColumn.COLLABORATED + " text ," +
            DBColumn.ROLES + " text ," +
            DBColumn.HAS_ASSIGNEE + " text ," +
            DBColumn.ROLE_STATUS + " text ," +
            DBColumn.ASSIGNEES_COUNT + " integer ," +
            DBColumn.IN_PROGRESS_ASSIGNEES_COUNT + " integer ," +
            DBColumn.ASSIGNEE_COMPLETE_TIME + " integer ," +
            " primary key " + " ( " + DBColumn.ID + " ) " +
            " ) "

    /**
     * Runs only when the database is first created, and builds the full current schema.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_EXEC)
    }

    /**
     * Upgrades use the same SQL_EXEC as onCreate, so the table shape matches on both install
     * paths.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        when {
            // Only an old version below 541 triggers creation: upgrading from 540 creates the
            // table, while upgrading from 541 or later leaves it untouched.
            541 > oldVersion -> {
                BaseDatabaseHelper.createTable(db, SQL_EXEC)
            }
        }
    }
}
