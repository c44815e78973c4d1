/*
 * Wraps a Discussion flow so that its collectors receive contact-list pairs. Each Discussion
 * passes through QueryDiscussionChatMemberStatusMapCollector, and nothing is emitted until collect
 * runs.
 */
package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QueryDiscussionChatMemberStatusMap(
    private val upstream: Flow<Discussion>
) : Flow<Pair<List<ShowListItem>, List<ShowListItem>>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<ShowListItem>, List<ShowListItem>>>) {
        upstream.collect(
            QueryDiscussionChatMemberStatusMapCollector(collector)
        )
    }
}

/**
 * Maps each discussion to its contacts other than the owner (first) and those still members
 * (second).
 */
internal fun Flow<Discussion>.queryMemberStatusMap(): Flow<Pair<List<ShowListItem>, List<ShowListItem>>> =
    QueryDiscussionChatMemberStatusMap(this)
