package com.velbevan.db.service.dbHelper

import android.content.ContentValues
import android.database.Cursor

import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipantsDBData
import com.selnotro.db.BaseDatabaseHelper
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

/**
 * Only the schema hooks need an instance. Row conversion is static in the companion, so a DAO can
 * call it without constructing this class.
 */
class TaskTodoParticipantsDBHelper: DBHelper {

    /**
     * These column names are shared by SQL_EXEC, fromCursor and getContentValues. Renaming one
     * here changes all three, but a table that already exists keeps its old column name.
     */
    object DBColumn {
        const val ID = "id"

        const val DOMAIN_ID = "domain_id"

        const val NAME = "name"
        const val AVATAR = "avatar"

        const val CREATE_TIME = "create_time"


        const val TODO_ID = "todo_id"

        const val TODO_OWNER_ID = "todo_owner_id"

        const val TODO_SOURCE = "todo_source"

        const val ROLE = "role"
        const val STATUS = "status"

        const val STAR_TIME = "star_time"

        const val MODIFY_TIME = "modify_time"
        const val EXPIRE_TIME = "expire_time"

        const val COMPLETE_TIME = "complete_time"

        const val RECYCLED = "recycled"
        const val RECYCLE_TIME = "recycle_time"


        const val STARRED = "starred"


    }



    private val SQL_EXEC = ("create table " + TABLE_NAME + " ( "
            + DBColumn.ID + " text ,"
            + DBColumn.DOMAIN_ID + " text ,"
            + DBColumn.NAME + " text ,"
            + DBColumn.AVATAR + " text ,"
            + DBColumn.CREATE_TIME + " integer ,"

            + DBColumn.TODO_ID + " text ,"
            + DBColumn.TODO_OWNER_ID + " text ,"
            + DBColumn.TODO_SOURCE + " text ,"

            + DBColumn.ROLE + " text ,"
            + DBColumn.STATUS + " text ,"

            + DBColumn.STAR_TIME + " integer ,"

            + DBColumn.MODIFY_TIME + " integer ,"
            + DBColumn.EXPIRE_TIME + " integer ,"

            + DBColumn.COMPLETE_TIME + " integer ,"

            + DBColumn.RECYCLED + " text ,"
            + DBColumn.RECYCLE_TIME + " integer ,"

            + DBColumn.STARRED + " text ," +



            " primary key " +
            " ( " +
            DBColumn.ID + "," +
            DBColumn.TODO_ID + "," +
            DBColumn.ROLE +
            " ) " +
            " ) ")


    override fun onCreate(db: SQLiteDatabase) {

        db.execSQL(SQL_EXEC)
    }

    /**
     * Databases already at version 541 or later are left untouched here, so any later schema
     * change needs its own version branch.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (541 > oldVersion) {
            BaseDatabaseHelper.createTable(db, SQL_EXEC)
        }
    }


    companion object {
        const val TABLE_NAME = "todo_participants"


        /**
         * Each field is read only when the cursor's projection includes its column, since
         * getColumnIndex gives -1 otherwise. A partial query therefore leaves the other fields at
         * TaskParticipantsDBData's defaults instead of failing.
         */
        fun fromCursor(cursor: Cursor): TaskParticipantsDBData {

            val result = TaskParticipantsDBData()


            var index: Int

            index = cursor.getColumnIndex(DBColumn.ID)
            if (index != -1) {
                result.id = cursor.getString(index)
            }

            index = cursor.getColumnIndex(DBColumn.DOMAIN_ID)
            if (index != -1) {
                result.domain_id = cursor.getString(index)
            }

            index = cursor.getColumnIndex(DBColumn.NAME)
            if (index != -1) {
                result.name = cursor.getString(index)
            }

            index = cursor.getColumnIndex(DBColumn.AVATAR)
            if (index != -1) {
                result.avatar = cursor.getString(index)
            }

            index = cursor.getColumnIndex(DBColumn.CREATE_TIME)
            if (index != -1) {
                result.create_time = cursor.getLong(index)

            }

            index = cursor.getColumnIndex(DBColumn.TODO_ID)
            if (index != -1) {
                result.todo_id = cursor.getString(index)

            }

            index = cursor.getColumnIndex(DBColumn.TODO_OWNER_ID)
            if (index != -1) {
                result.todo_owner_id = cursor.getString(index)

            }


            index = cursor.getColumnIndex(DBColumn.ROLE)
            if (index != -1) {
                result.role = cursor.getString(index)
            }

            index = cursor.getColumnIndex(DBColumn.STATUS)
            if (index != -1) {
                result.status = cursor.getString(index)

            }


            index = cursor.getColumnIndex(DBColumn.STAR_TIME)
            if (index != -1) {
                result.star_time =  cursor.getLong(index)

            }


            index = cursor.getColumnIndex(DBColumn.MODIFY_TIME)
            if (index != -1) {
                result.modify_time =  cursor.getLong(index)

            }

            index = cursor.getColumnIndex(DBColumn.EXPIRE_TIME)
            if (index != -1) {
                result.expire_time =  cursor.getLong(index)

            }

            index = cursor.getColumnIndex(DBColumn.COMPLETE_TIME)
            if (index != -1) {
                result.complete_time =  cursor.getLong(index)

            }

            // booleans may be stored as "1" or "true"
            index = cursor.getColumnIndex(DBColumn.RECYCLED)
            if (index != -1) {
                // Kotlin's nullable String.equals with ignoreCase gives false for a NULL cell.
                // "TRUE" and "1" give true, while "0" or any other text gives false.
                result.recycled =  cursor.getString(index).equals("1", true) || cursor.getString(index).equals("true", true)
            }

            index = cursor.getColumnIndex(DBColumn.RECYCLE_TIME)
            if (index != -1) {
                result.recycle_time =  cursor.getLong(index)
            }

            val starredIndex = cursor.getColumnIndex(DBColumn.STARRED)
            if (starredIndex != -1) {
                result.starred = cursor.getString(starredIndex).equals("1", true) || cursor.getString(starredIndex).equals("true", true)
            }


            return result
        }


        fun getContentValues(task: Task, participants: TaskParticipants): ContentValues {
            val values = ContentValues()

            val gson = Gson()

            // When participants.id is null, the safe calls put null into both ID and DOMAIN_ID.
            values.put(DBColumn.ID, participants.id?.participant_id)
            values.put(DBColumn.DOMAIN_ID, participants.id?.participant_domain)





            values.put(DBColumn.NAME, participants.name)
            values.put(DBColumn.AVATAR, participants.avatar)



            values.put(DBColumn.CREATE_TIME, participants.create_time)


            values.put(DBColumn.TODO_ID, task.todo_id?.id)

            values.put(DBColumn.TODO_OWNER_ID, task.keeper?.id?.keeper_id)

            // The task source is stored as Gson JSON text, and a null source is written as the
            // text "null".
            values.put(DBColumn.TODO_SOURCE, gson.toJson(task.source))


            values.put(DBColumn.ROLE, participants.role)
            values.put(DBColumn.STATUS, participants.status)


            values.put(DBColumn.STAR_TIME, participants.star_time)


            values.put(DBColumn.MODIFY_TIME, participants.modify_time)

            // The expire time is taken from the task, not from the participant.
            values.put(DBColumn.EXPIRE_TIME, task.expire_time)

            values.put(DBColumn.COMPLETE_TIME, participants.complete_time)

            // ContentValues binds a Boolean as 1 or 0, and the column's text affinity keeps it as
            // "1" or "0". That is why fromCursor also accepts "1".
            values.put(DBColumn.RECYCLED, participants.recycled)
            values.put(DBColumn.RECYCLE_TIME, participants.recycle_time)


            values.put(DBColumn.STARRED, participants.starred)


            return values
        }

    }

}
