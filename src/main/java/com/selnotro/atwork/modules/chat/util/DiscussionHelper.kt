/*
 * Tells the open screens of a group that the group no longer exists (it was dismissed, or the
 * user is not in it any more): they show a notice and go back to the main screen.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.infrastructure.model.SessionType
import com.w6s.ctxApp

object DiscussionHelper {

    const val ACTION_SESSION_INVALID = "SESSION_INVALID"

    @JvmStatic
    fun notifySessionInvalidDiscussionNotExist(discussionId: String?) {
        val intent = Intent(ACTION_SESSION_INVALID)
            .putExtra("SESSION_INVALID_ID", discussionId)
            .putExtra("SESSION_INVALID_TYPE", SessionType.Discussion.ordinal)
            .putExtra("SESSION_INVALID_TYPE_IS_EXIT_SUC", true)
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
    }
}
