/*
 * Off-main-thread access to the stored users: the search runs on the database pool and its
 * result comes back on the main thread with the search key it was asked with.
 */
package com.selnotro.atwork.db.daoService

import android.os.Handler
import android.os.Looper
import com.velbevan.db.service.repository.UserRepository
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.infrastructure.model.user.User

class UserDaoService {

    fun interface OnSearchUsersListener {
        fun onResult(searchKey: String, users: List<User>)
    }

    /**
     * @param limit the most users to return; -1 for all
     */
    fun searchUsers(searchKey: String, searchValue: String, limit: Int, listener: OnSearchUsersListener) {
        DbThreadPoolExecutor.getInstance().execute {
            val users = UserRepository.getInstance().searchUsers(searchValue, limit)
            Handler(Looper.getMainLooper()).post { listener.onResult(searchKey, users) }
        }
    }

    fun insertUser(user: User) {
        DbThreadPoolExecutor.getInstance().execute { UserRepository.getInstance().insertUser(user) }
    }

    companion object {
        private val instance = UserDaoService()

        @JvmStatic
        fun getInstance(): UserDaoService = instance
    }
}
