/*
 * Declares what a discussion notice manager provides: storing, reading and clearing the latest
 * notice of each discussion, updating and checking its read state, and reacting when a discussion
 * has no notice. clear takes no discussion id, unlike clearLatestDiscussionNotice.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import android.view.View

import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage

interface IDiscussionNoticeManager {


    fun setLatestDiscussionNotice(context: Context, discussionNoticeMessage: DiscussionNoticeMessage)

    fun setLatestDiscussionNoticeAndSyncLocalRead(context: Context, newDiscussionNoticeMessage: DiscussionNoticeMessage)

    fun clear()

    fun clearLatestDiscussionNotice(context: Context, discussionId: String)

    fun notifyDiscussionNoticeEmpty(context: Context, discussionId: String)

    fun getLatestDiscussionNotice(context: Context, discussionId: String): DiscussionNoticeMessage?

    fun updateLatestDiscussionNoticeRead(context: Context, discussionId: String, forcedUpdate: Boolean = false, noticeMessageId: String? = null, readTime: Long)

    fun checkUpdateLatestDiscussionNoticeRead(context: Context, discussionId: String, discussionNoticeView: View)
}
