/*
 * Wraps a downstream collector so that every bot list is sorted before it is forwarded.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import kotlinx.coroutines.flow.FlowCollector

// Sorts each emitted bot list before passing it downstream
internal class BotListFlowCollector(
        private val collector: FlowCollector<List<App>>
) : FlowCollector<List<App>> {

    override suspend fun emit(value: List<App>) {
        // The same list instance is then emitted, so downstream sees whatever order sortApp
        // leaves.
        AppRefreshHelper.sortApp(value)
        collector.emit(value)
    }
}
