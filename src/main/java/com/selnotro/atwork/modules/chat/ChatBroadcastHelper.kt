/*
 * Sends an in-process local broadcast, through the app-wide context, telling
 * ACTION_REFRESH_DISCUSSION_JOIN_APPLY listeners which discussion's join applications to refresh.
 */
package com.selnotro.atwork.modules.chat

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.w6s.ctxApp

object ChatBroadcastHelper {

    fun refreshDiscussionJoinApply(discussionId: String){
        val intent = Intent(ACTION_REFRESH_DISCUSSION_JOIN_APPLY)
        intent.putExtra("DISCUSSION_ID", discussionId)

        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
    }

}
