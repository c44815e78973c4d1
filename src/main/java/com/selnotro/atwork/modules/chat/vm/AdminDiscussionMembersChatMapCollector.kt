/*
 * Turns each Discussion into a pair of contact lists for the admin members screen: the first holds
 * every contact except the owner, and the second holds the contacts whose id still appears in the
 * member list.
 */
package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import kotlinx.coroutines.flow.FlowCollector

internal class AdminDiscussionMembersChatMapCollector<T>(
    private val collector: FlowCollector<Pair<List<ShowListItem>, List<ShowListItem>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val discussion = value as Discussion
        val memberList = discussion.mMemberList

        val memberContactList = discussion.mMemberContactList

        // first: contacts other than the owner; second: contacts that are still discussion members
        val excludeUs = memberContactList.filter { !discussion.isOwner(it.id) }
        // Matching is by id only. For example, contacts A, B and C with members A and C keep A and
        // C.
        val keepMember = memberContactList.filter { contact ->
            memberList!!.any { contact.id == it.id }
        }

        collector.emit(excludeUs to keepMember)
    }
}
