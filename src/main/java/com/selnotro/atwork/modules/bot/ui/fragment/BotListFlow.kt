/*
 * Wraps an upstream bot-list flow so that each collection routes its lists through
 * BotListFlowCollector. Nothing runs until collect is called.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import com.selnotro.atwork.infrastructure.model.app.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BotListFlow(
        private val flow: Flow<List<App>>
) : Flow<List<App>> {

    override suspend fun collect(collector: FlowCollector<List<App>>) {
        flow.collect(BotListFlowCollector(collector))
    }
}
