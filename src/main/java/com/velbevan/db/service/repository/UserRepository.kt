/*
 * The users the app has seen: a row per user id with name and pinyin in columns for searches and
 * the user as JSON.
 */
package com.velbevan.db.service.repository

import android.content.ContentValues
import com.velbevan.db.service.W6sBaseRepository
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.db.SQLiteDatabase
import com.google.gson.Gson

class UserRepository : W6sBaseRepository() {

    private fun db(): SQLiteDatabase = getWritableDatabase().apply {
        execSQL("create table if not exists $TABLE_NAME ( user_id_ text primary key, name_ text, pinyin_ text, data_ text )")
    }

    fun insertUser(user: User): Boolean {
        val cv = ContentValues().apply {
            put("user_id_", user.mUserId)
            put("name_", user.mName)
            put("pinyin_", user.mPinyin)
            put("data_", Gson().toJson(user))
        }
        return -1L != db().insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Users whose name or pinyin holds the keyword; a limit of -1 means all of them.
     */
    fun searchUsers(keyword: String, limit: Int): List<User> {
        val users = ArrayList<User>()
        val like = "%$keyword%"
        db().rawQuery("select data_ from $TABLE_NAME where name_ like ? or pinyin_ like ? limit $limit", arrayOf(like, like)).use { cursor ->
            while (cursor.moveToNext()) {
                users.add(Gson().fromJson(cursor.getString(0), User::class.java))
            }
        }
        return users
    }

    fun queryUserByUserId(userId: String): User? {
        db().rawQuery("select data_ from $TABLE_NAME where user_id_ = ?", arrayOf(userId)).use { cursor ->
            return if (cursor.moveToNext()) Gson().fromJson(cursor.getString(0), User::class.java) else null
        }
    }

    companion object {
        private const val TABLE_NAME = "user_"

        private val instance = UserRepository()

        @JvmStatic
        fun getInstance(): UserRepository = instance
    }
}
