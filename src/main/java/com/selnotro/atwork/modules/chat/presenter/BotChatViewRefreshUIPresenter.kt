/*
 * Shows, hides or fills an action panel placed above the pin view of a chat item, only for
 * messages from a Bot or App that carry a non-empty action list. refreshUI decides whether the
 * panel is needed. Lookups first try the item's own bot view, then a BotChatView cached in the
 * item's tag. Only when both are absent is a panel built lazily and cached, so repeated refreshes
 * reuse one panel rather than adding more.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.collection.isNotNullAndEmpty
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.PinChatView
import com.selnotro.atwork.modules.chat.component.chat.BasicChatItemView
import com.selnotro.atwork.modules.chat.component.chat.BotChatView

class BotChatViewRefreshUIPresenter(private val activity: Activity, private val chatItemView: BasicChatItemView) {

    fun refreshUI(chatPostMessage: ChatPostMessage) {
        // A null actionBearer, a null action list and an empty one all count as having no actions,
        // so the panel is hidden.
        val isHasActionView = chatPostMessage.let {
            (it.mFromType == ParticipantType.Bot || it.mFromType == ParticipantType.App) && it.actionBearer?.actions.isNotNullAndEmpty()
        }

        if (isHasActionView) {
            val botViewReal = checkFindBotActionView(chatItemView)
            botViewReal?.refreshView(chatPostMessage)
            botViewReal?.visibility = View.VISIBLE
        } else {
            // Uses only the lookup without creation, so hiding never inserts a new view; if no
            // panel exists yet, nothing happens.
            findBotActionViewFast(chatItemView)?.visibility = View.GONE
        }
    }


    private fun checkFindBotActionView(chatItemView: BasicChatItemView): BotChatView? {
        findBotActionViewFast(chatItemView)?.let {
            return it
        }

        // Without a pin view there is no anchor to insert next to, so the method returns null and
        // refreshUI does nothing.
        val chatParentView = chatItemView.findViewById<PinChatView>(R.id.view_pin) ?: return null
        var botActionView : BotChatView? = null

        // the bot view is inserted right before the pin view in its LinearLayout parent
        val parentView = chatParentView.parent
        if (parentView is LinearLayout) {
            botActionView = BotChatView(activity)

            // If the pin view sits at index 2, the panel is added at 2 and the pin view moves to
            // 3.
            val index = parentView.indexOfChild(chatParentView)
            parentView.addView(botActionView, index)

            // Caching the created panel on the item lets findBotActionViewFast return it next
            // time, which prevents a second insertion.
            chatItemView.setTag(R.id.key_bot_loaded, botActionView)
        }

        // Stays null when the pin view's parent is not a LinearLayout, so no panel is created in
        // that layout.
        return botActionView

    }

    private fun findBotActionViewFast(chatItemView: BasicChatItemView): BotChatView? {
        chatItemView.vBotChatView()?.let {
            return it
        }

        val botLoaded = chatItemView.getTag(R.id.key_bot_loaded)
        if (null != botLoaded) {
            // A tag value of another type fails the safe cast and is treated as absent.
            val viewIn = botLoaded as? BotChatView

            if (null != viewIn) {
                return viewIn
            }
        }
        return null
    }
}
