/*
 * Adapts a Flow of Discussion into a Flow of contact-list pairs. Collecting it collects upstream
 * through AdminDiscussionMembersChatMapCollector, and each collect call starts a fresh upstream
 * collection.
 */
package com.selnotro.atwork.modules.chat.vm

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdminDiscussionMembersChatMap(
    private val upstream: Flow<Discussion>
) : Flow<Pair<List<ShowListItem>, List<ShowListItem>>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<ShowListItem>, List<ShowListItem>>>) {
        upstream.collect(
            AdminDiscussionMembersChatMapCollector(collector)
        )
    }
}
