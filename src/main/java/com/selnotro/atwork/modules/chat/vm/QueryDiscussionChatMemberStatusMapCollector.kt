/*
 * Maps each Discussion from upstream to two contact lists and emits them downstream. The first
 * list is the contacts the owner check rejects, and the second is the contacts still listed as
 * members.
 */
package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import kotlinx.coroutines.flow.FlowCollector

internal class QueryDiscussionChatMemberStatusMapCollector<T>(
    private val collector: FlowCollector<Pair<List<ShowListItem>, List<ShowListItem>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val discussion = value as Discussion
        val memberList = discussion.mMemberList

        val memberContactList = discussion.mMemberContactList

        // first: contacts other than the owner; second: contacts that are still discussion members
        val excludeUs = memberContactList.filter { !discussion.isOwner(it.id) }
        // A contact stays when any member shares its id. Contacts X and Y with members Y and Z
        // give just Y.
        val keepMember = memberContactList.filter { contact ->
            memberList!!.any { contact.id == it.id }
        }

        collector.emit(excludeUs to keepMember)
    }
}
