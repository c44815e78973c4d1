/*
 * Looks up the app behind a chat message, but only when the sender is a bot or an app. It uses the
 * sender id and organisation id through the suspending app query; any other sender yields null.
 */
package com.selnotro.atwork.modules.app

import android.content.Context

import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.service.queryAppOrNullSuspend

suspend fun ChatPostMessage.deriveApp(context: Context): App? {
    if (ParticipantType.Bot != mFromType && ParticipantType.App != mFromType) {
        return null
    }

    // A null organisation id is passed as an empty string, so the lookup still runs.
    val app = AppManager.getInstance().queryAppOrNullSuspend(context, from, mOrgId ?: "")
    return app
}
