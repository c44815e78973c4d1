/*
 * Builds a flow of all accessible bot apps that can emit the cached list first and then optionally
 * query BotManager again.
 */
package com.selnotro.atwork.modules.bot.service

import com.selnotro.atwork.infrastructure.model.app.App
import kotlinx.coroutines.flow.flow

internal class QueryAllAccessBotAppsFlowRunner(
    private val cache: Boolean,
    private val updateBackground: Boolean
) {

    operator fun invoke() = flow<List<App>> {
        var emitFromCache = false
        if (cache) {
            val cachedBots = BotManager.allAccessBotApps
            if (null != cachedBots) {
                emit(cachedBots)
                emitFromCache = true
            }
        }


        // With cache on and no background update, the flow ends here. If the cache held nothing,
        // it emits nothing at all.
        if (cache && !updateBackground) {
            return@flow
        }

        // Reached when cache is off or a background update is wanted. After a cache hit the query
        // still runs, but its result is dropped.
        val result = BotManager.queryAllAccessBotAppsSuspend(false)

        // the remote result is only emitted when nothing came from the cache
        if (!emitFromCache) {
            emit(result)
        }
    }
}
