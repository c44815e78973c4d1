/*
 * Wraps a flow of bot-list pairs so each upstream pair is sorted by emitSortedPermissionGroupBots
 * before it reaches the downstream collector.
 */
package com.selnotro.atwork.modules.bot.service

import com.selnotro.atwork.infrastructure.model.bot.Bot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QueryConversationPermissionGroupBotsOrNullFlowMap(
    private val flow: Flow<Pair<List<Bot>?, List<Bot>?>>
) : Flow<Pair<List<Bot>?, List<Bot>?>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<Bot>?, List<Bot>?>>
    ) {
        // The upstream flow runs once per collect call here, and pairs are forwarded one by one in
        // upstream order.
        this.flow.collect { result ->
            collector.emitSortedPermissionGroupBots(result)
        }
    }
}
