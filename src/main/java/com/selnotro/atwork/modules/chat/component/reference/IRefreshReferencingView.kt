/*
 * Fills the author line of a quoted-message preview according to who sent the quoted message.
 * Implementers supply only the TextView, and refreshUI chooses a path by sender type. Bots get a
 * name shown asynchronously and guarded by a per-request tag. Webhooks show the name carried in
 * the message, and all other senders are resolved through ContactShowNameHelper.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.bot.ui.displayBotName
import com.selnotro.atwork.utils.ContactShowNameHelper
import java.util.UUID

interface IRefreshReferencingView<T : ChatPostMessage> {

    fun getReferencingAuthorView(): TextView

    fun refreshUI(message: T) {
        if (message.mFromType == ParticipantType.Bot) {
            // A fresh random token on each call marks the latest request. If the view is reused
            // for another message, an earlier and slower bot-name lookup no longer matches the
            // tag.
            val loadingId = UUID.randomUUID().toString()
            getReferencingAuthorView().setTag(R.id.key_name_loading, loadingId)

            // the bot name is only applied while the view still carries this request's tag
            getReferencingAuthorView().displayBotName(message) {
                loadingId == getReferencingAuthorView().getTag(R.id.key_name_loading)
            }
        } else if (message.mFromType == ParticipantType.Webhook) {
            getReferencingAuthorView().text = message.mMyName
        } else {
            val paramsNotify = SetReadableNameParams.newSetReadableNameParams()
                .setTextView(getReferencingAuthorView())
                .setUserId(message.from).setDomainId(message.mFromDomain)
                .setUserType(message.mFromType)

            // The discussion id is added only when the quoted message belongs to a discussion, and
            // in that case the message's target id is that discussion.
            if (message.isContextW6sDiscussionChat()) {
                paramsNotify.setDiscussionId(message.to)
            }
            ContactShowNameHelper.setReadableNames(paramsNotify)
        }
    }
}
