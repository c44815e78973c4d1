/*
 * Renames and re-sorts an existing member tag by fetching the discussion synchronously, updating
 * the matching tag and passing the list with this flow's collector to DiscussionTemplateManger.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun modifyDiscussionMemberTag(context: Context, discussionId: String, tag: DiscussionMemberTag): Flow<Unit> = flow {
    // 需要同步讨论信息
    val multiResult = DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)
    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(multiResult)
        ?: throw NetworkHttpResultErrorHandler.toException(multiResult.httpResult)

    val tags = discussion.discussionTemplate.tags?.toMutableList() ?: arrayListOf()
    // If no id matches, the list is sent unchanged; the list is a copy but its elements are not,
    // so the matched tag object inside the discussion changes too.
    tags.firstOrNull {
        it.id == tag.id
    }?.let {
        it.name = tag.name
        it.sort = tag.sort
    }

    DiscussionTemplateManger.setDiscussionMemberTagFlow(context, this, discussion, tags)
}
