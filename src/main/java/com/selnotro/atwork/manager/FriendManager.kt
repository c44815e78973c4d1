/*
 * Tells the screens showing friend requests that the set of pending requests changed, through a
 * local broadcast.
 */
package com.selnotro.atwork.manager

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.infrastructure.BaseApplicationLike

class FriendManager private constructor() {

    fun notifyRefreshNewFriendApplies() {
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(Intent(ACTION_REFRESH_NEW_FRIEND_APPLIES))
    }

    companion object {
        const val ACTION_REFRESH_NEW_FRIEND_APPLIES = "ACTION_REFRESH_NEW_FRIEND_APPLIES"

        private val sInstance = FriendManager()

        @JvmStatic
        fun getInstance(): FriendManager = sInstance
    }
}
