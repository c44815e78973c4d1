package com.selnotro.atwork.modules.chat.vm

import android.content.Context
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussionFlow

/**
 * Builds the upstream Discussion flow for one discussion id from DiscussionManager. The true flag
 * is passed unchanged to queryDiscussionFlow.
 */
internal fun adminDiscussionMembersChatFlow(context: Context, discussionId: String) =
    DiscussionManager.getInstance().queryDiscussionFlow(context, discussionId, true)
