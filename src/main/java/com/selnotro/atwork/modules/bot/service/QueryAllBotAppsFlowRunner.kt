/*
 * Wraps BotManager.queryAllBotAppsSuspend in a cold flow that emits its single result once per
 * collection.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context
import kotlinx.coroutines.flow.flow

internal class QueryAllBotAppsFlowRunner(
    private val context: Context
) {

    operator fun invoke() = flow {
        emit(BotManager.queryAllBotAppsSuspend(context))
    }
}
