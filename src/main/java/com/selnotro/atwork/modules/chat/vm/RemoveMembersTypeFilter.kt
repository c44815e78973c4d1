/*
 * Stateless predicate that keeps only items typed DiscussionMemberItemInfoType.REMOVE. Because it
 * is an object, one shared instance serves every caller.
 */
package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType

internal object RemoveMembersTypeFilter : (DiscussionMemberContactItemInfo) -> Boolean {

    override fun invoke(item: DiscussionMemberContactItemInfo): Boolean = DiscussionMemberItemInfoType.REMOVE == item.type
}
