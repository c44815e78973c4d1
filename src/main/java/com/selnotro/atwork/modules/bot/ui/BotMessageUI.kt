/*
 * Shows a bot's name, avatar and intro on chat views, and draws the bot label tag. displayBotInfo
 * picks the bot's identity from a message, looks up better display data in a coroutine from the
 * views' context, and only then writes to the views through BotUI. Since the lookup finishes
 * later, each call stores the expected bot id in BotUI.viewDisplayTags, or uses a caller's match
 * block, and drops results that no longer match.
 */
@file:JvmName("BotMessageUI")

package com.selnotro.atwork.modules.bot.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.collection.singleList
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinDrawable
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.bot.BotDisplayInfo
import com.selnotro.atwork.modules.bot.getOptimumBotDisplayInfoOrNull
import com.selnotro.atwork.modules.chat.component.chat.RefreshTag
import com.selnotro.atwork.modules.chat.component.chat.RefreshTagViewCarrier
import com.selnotro.atwork.modules.chat.component.chat.refreshTagViews
import com.w6s.getCoroutineScope
import kotlinx.coroutines.launch

@JvmOverloads
fun ChatPostMessage.displayBotInfo(tvName: TextView? = null, ivAvatar: ImageView? = null, tvIntro: TextView? = null, displayMatchBlock: (()-> Boolean)? = null) {
    // With no view given there is no context, so the call does nothing.
    val context = tvName?.context?: ivAvatar?.context?: tvIntro?.context?: return

    // key identifying this combination of views; absent views contribute "null"
    val id = "${tvName?.hashCode()}${ivAvatar?.hashCode()}${tvIntro?.hashCode()}"
    // A message sent by a bot carries the bot as sender with the sender's own name and avatar;
    // otherwise the bot is the recipient.
    val displayInfo: BotDisplayInfo = if (this.isFromBot || this.isFromWebhookBot) {
        BotDisplayInfo(this.from, this.mMyName, this.mMyAvatar)
    } else {
        BotDisplayInfo(this.to, this.mDisplayName, this.mDisplayAvatar)
    }

    if (null == displayMatchBlock) {
        // The last call for this view set wins: a later call overwrites the expected bot id.
        viewDisplayTags[id] = displayInfo.id
    }
    context.getCoroutineScope().launch {
        // Falls back to the message's own data when the lookup returns null.
        val optimumInfo = displayInfo.id.getOptimumBotDisplayInfoOrNull(context, this@displayBotInfo.contextChatId)?: displayInfo

        if (null == displayMatchBlock) {
            // Example: call A asks for bot X, then call B asks for bot Y on the same views before
            // A's lookup ends; the tag now holds Y, so A returns without drawing.
            if (displayInfo.id != viewDisplayTags[id]) {
                return@launch
            }
        } else {
            if (!displayMatchBlock()) {
                return@launch
            }
        }
        displayBotInfo(optimumInfo, tvName, tvIntro, ivAvatar)
    }
}

fun TextView.displayBotName(message: ChatPostMessage, displayMatchBlock: (()-> Boolean)? = null) {
    message.displayBotInfo(tvName = this, displayMatchBlock = displayMatchBlock)
}

fun ImageView.displayBotAvatar(message: ChatPostMessage) {
    message.displayBotInfo(ivAvatar = this)
}

fun refreshBotTagView(tagLinerLayout: View, carrier: RefreshTagViewCarrier) {
    val context = tagLinerLayout.context
    carrier.tagViewRefreshHandler = {
        it.background = R.drawable.skin_shape_secondary_radius_4.toSkinDrawable(context)
        it.setTextColor(R.color.skin_common_text0.toSkinColor(context))
        true
    }
    val refreshTag = RefreshTag(context.getString(R.string.bot))
    // A single tag labelled with the bot string is refreshed into the layout.
    refreshTagViews(tagLinerLayout, carrier, refreshTag.singleList())
}

fun refreshBotTagView2(textView: TextView, message: ChatPostMessage) : Boolean{

    // Webhook bot messages also return false here, because only isFromBot is checked.
    if (!message.isFromBot) {
        return false
    }
    val context = textView.context
    textView.text = context.resources.getString(R.string.bot)
    textView.setTextColor(context.getColor(R.color.white))
    textView.background = R.drawable.skin_shape_secondary_radius_4.toSkinDrawable(context)
    textView.setPadding(5f.dp2px, 2f.dp2px, 5f.dp2px, 2f.dp2px)
    textView.gravity = Gravity.CENTER
    textView.textSize = 11F
    textView.visibility = View.VISIBLE
    return true
}
