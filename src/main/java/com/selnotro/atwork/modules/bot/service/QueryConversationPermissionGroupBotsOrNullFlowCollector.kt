/*
 * Sorts both lists of a permissioned and unauthorized bot pair newest first by modifyTime and
 * emits the sorted pair; a null list stays null rather than becoming empty.
 */
package com.selnotro.atwork.modules.bot.service

import com.selnotro.atwork.infrastructure.model.bot.Bot

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<List<Bot>?, List<Bot>?>>.emitSortedPermissionGroupBots(
    result: Pair<List<Bot>?, List<Bot>?>
) {
    val sortedPermissionedBots = result.first?.sortedByDescending { it.modifyTime }
    val sortedUnauthorizedBots = result.second?.sortedByDescending { it.modifyTime }
    this.emit(Pair(sortedPermissionedBots, sortedUnauthorizedBots))
}
