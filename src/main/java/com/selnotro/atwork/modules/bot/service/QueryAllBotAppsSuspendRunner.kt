/*
 * Calls remoteQueryAllBotAppsSync directly, without switching dispatcher, so it runs in whatever
 * context the caller suspends from.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context
import com.selnotro.atwork.modules.bot.data.remote.remoteQueryAllBotAppsSync

internal class QueryAllBotAppsSuspendRunner(
    private val context: Context
) {

    suspend operator fun invoke() = remoteQueryAllBotAppsSync(context)
}
