/*
 * Sends app-local broadcasts through LocalBroadcastManager so that receivers registered for the
 * DiscussionEvent actions learn which discussion changed. Each intent carries only the discussion
 * id, under the "discussionId" extra.
 */
package com.selnotro.atwork.modules.discussion.event

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.w6s.ctxApp

object DiscussionEventDispatcher {


    @JvmStatic
    fun dispatchDiscussionOrMemberBanStatusChangedEvent(discussionId: String) {
        // The broadcast stays inside this process and reaches only receivers that are already
        // registered.
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent(DiscussionEvent.EVENT_DISCUSSION_OR_MEMBER_BAN_STATUS_CHANGED).apply {
            putExtra("discussionId", discussionId)
        })
    }


    @JvmStatic
    fun dispatchDiscussionOwnerChangedEvent(discussionId: String) {
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent(DiscussionEvent.EVENT_DISCUSSION_OWNER_CHANGED).apply {
            putExtra("discussionId", discussionId)
        })
    }
}
