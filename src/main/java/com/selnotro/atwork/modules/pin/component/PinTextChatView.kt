/*
 * Shows a pinned text message in a single text view, using the display text from TextMsgHelper
 * turned into a spannable string by AutoLinkHelper with the skin's secondary colour. The layout is
 * inflated in init, so every instance is ready for setData.
 */
package com.selnotro.atwork.modules.pin.component

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.util.TextMsgHelper

class PinTextChatView(val activity: Activity) : RelativeLayout(activity) {
    private var mTvContent: TextView? = null

    init {
        findView()
        registerListener()
    }

    private fun findView() {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_pin_text_chat, this)
        mTvContent = view.findViewById(R.id.chat_text_content)
    }

    /**
     * Empty: this view attaches no click handling of its own.
     */
    private fun registerListener() {

    }

    fun setData(message: TextChatMessage) {
        val showText = TextMsgHelper.getShowText(message)
        // The spannable is built against mTvContent itself, and assigning it replaces any text
        // from an earlier setData call.
        val spannableString = AutoLinkHelper.getInstance().getSpannableString(activity, "", message, mTvContent!!, showText, activity.resources.getColor(R.color.skin_secondary), true)
        mTvContent?.text = spannableString
    }
}
