/*
 * Emits an app's locally stored bot with its commands first. When comboRemote is set, it then
 * emits a second value after fetching the commands remotely.
 */
package com.selnotro.atwork.modules.bot.service

import android.content.Context
import com.velbevan.ktx.collection.singleList
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot
import kotlinx.coroutines.flow.flow

internal class QueryAppBotWithCommandsOrNullFlowRunner(
    private val app: App,
    private val comboRemote: Boolean,
    private val context: Context
) {

    operator fun invoke() = flow<Bot?> {
        val bot = BotManager.queryAppBotLocalWitCommandsSync(app)
        emit(bot)

        if (!comboRemote) {
            return@flow
        }

        try {
            val command = BotManager.queryBotCommandsRemoteSync(context, app.id.singleList()).single()
            // The same bot object is changed and emitted again, so a collector still holding the
            // first value sees the new commands too.
            bot.botCommandBearer = command
        } catch (e: Exception) {
            emit(null)
            return@flow
        }
        emit(bot)
    }
}
