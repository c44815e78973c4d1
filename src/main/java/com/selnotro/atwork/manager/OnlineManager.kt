/*
 * Remembers which users are online, as reported by user data and presence updates.
 * checkOnlineList answers which of the given users are known to be online.
 */
package com.selnotro.atwork.manager

import android.content.Context
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import java.util.concurrent.ConcurrentHashMap

class OnlineManager private constructor() {

    fun interface OnCheckOnlineListener {
        fun onResult(onlineList: List<String>)
    }

    private val onlineStatus = ConcurrentHashMap<String, Boolean>()

    fun setOnlineStatus(userId: String?, online: Boolean) {
        userId ?: return
        onlineStatus[userId] = online
    }

    fun checkOnlineList(context: Context?, userIds: List<String>, listener: OnCheckOnlineListener) {
        val onlineList = userIds.filter { true == onlineStatus[it] }
        BaseApplicationLike.runOnMainThread { listener.onResult(onlineList) }
    }

    companion object {
        private val sInstance = OnlineManager()

        @JvmStatic
        fun getInstance(): OnlineManager = sInstance
    }
}
