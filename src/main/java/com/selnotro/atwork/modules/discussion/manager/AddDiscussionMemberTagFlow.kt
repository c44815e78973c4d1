/*
 * Adds a member tag to a discussion by fetching it synchronously, placing the tag after the
 * highest existing sort and passing the whole list, with this flow's collector, to
 * DiscussionTemplateManger.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun addDiscussionMemberTag(context: Context, discussionId: String, tag: DiscussionMemberTag): Flow<Unit> = flow {
    // 需要同步讨论信息
    val multiResult = DiscussionManager.getInstance().queryDiscussionResultSync(context, discussionId, false, false)
    val discussion = DiscussionManager.getInstance().getDiscussionFromMultiResult(multiResult)
        ?: throw NetworkHttpResultErrorHandler.toException(multiResult.httpResult)

    val tags = (discussion.discussionTemplate.tags ?: arrayListOf()).toMutableList()

    // With sorts 1 and 4 the new tag gets 5; with no tags it gets 1.
    tag.sort = (tags.maxByOrNull { it.sort }?.sort ?: 0) + 1
    tags.add(tag)

    DiscussionTemplateManger.setDiscussionMemberTagFlow(context, this, discussion, tags)
}
