/*
 * Base for favorite items that show a reference (quote) message, where the quoted chat message is
 * what gets rendered. Subclasses supply the layout, the author and reply views, and a concrete
 * presenter. handlePresenter unwraps the ReferenceMessage before passing it to
 * FavoriteBaseItemView. showContent runs the base display first, then fills in the author name and
 * the reply text.
 */
package com.velbevan.workplus.module.favorite.component.reference

import android.content.Context
import android.widget.TextView

import com.velbevan.workplus.module.favorite.component.FavoriteBaseItemView
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.utils.ContactShowNameHelper

import org.json.JSONObject

abstract class FavoriteReferenceBasicItemView @JvmOverloads constructor(
    context: Context
) : FavoriteBaseItemView(context) {

    override fun handlePresenter(dataMessage: PostTypeMessage?) {
        // Any other message type, including null, skips the presenter entirely.
        if (dataMessage is ReferenceMessage) {
            super.handlePresenter(dataMessage.referencingChatMessage)
        }
    }

    override fun showContent(
        context: Context,
        favId: String,
        data: JSONObject,
        dataMessage: PostTypeMessage?,
        key: String?
    ) {
        super.showContent(context, favId, data, dataMessage, key)

        if (dataMessage is ReferenceMessage) {
            setAuthorNameView(dataMessage)

            replyView().text = dataMessage.reply
        }
    }

    private fun setAuthorNameView(dataMessage: ReferenceMessage) {
        //设置名字
        val textView: TextView? = authorNameView()
        val params = SetReadableNameParams.newSetReadableNameParams()
            .setTextView(textView)
            .setUserId((dataMessage.referencingChatMessage as ChatPostMessage).from)
            .setDomainId(dataMessage.referencingChatMessage.mFromDomain)
        // The quoted message's recipient is passed as the discussion id only for discussion
        // targets. The earlier casts need the quoted message to be a ChatPostMessage, or they
        // throw ClassCastException.
        if (ParticipantType.Discussion == dataMessage.mToType) {
            params.setDiscussionId((dataMessage.referencingChatMessage as ChatPostMessage).to)
        }

        ContactShowNameHelper.setReadableNames(params)
    }


    abstract fun authorNameView(): TextView

    abstract fun replyView(): TextView

}
