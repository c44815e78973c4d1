/*
 * Predicate that keeps a member item only when its contact's id equals some id in the given list.
 * With an empty list it always returns false.
 */
package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberContactItemInfo

internal class RemoveMembersLiveDataFilter(private val memberList: List<ShowListItem>) : (DiscussionMemberContactItemInfo) -> Boolean {

    override fun invoke(item: DiscussionMemberContactItemInfo): Boolean = memberList.any { item.contact?.id == it.id }
}
