/*
 * Off-main-thread search of the stored group chats by name; the result comes back on the main
 * thread with the search key it was asked with.
 */
package com.selnotro.atwork.db.daoService

import android.os.Handler
import android.os.Looper
import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.threadGear.DbThreadPoolExecutor
import com.selnotro.atwork.infrastructure.model.discussion.Discussion

class DiscussionDaoService {

    fun interface OnSearchDiscussionListener {
        fun onResult(searchKey: String, discussions: List<Discussion>)
    }

    fun searchDiscussion(searchKey: String, searchValue: String, listener: OnSearchDiscussionListener) {
        DbThreadPoolExecutor.getInstance().execute {
            val discussions = DiscussionRepository.getInstance().searchDiscussions(searchValue)
            Handler(Looper.getMainLooper()).post { listener.onResult(searchKey, discussions) }
        }
    }

    companion object {
        private val instance = DiscussionDaoService()

        @JvmStatic
        fun getInstance(): DiscussionDaoService = instance
    }
}
