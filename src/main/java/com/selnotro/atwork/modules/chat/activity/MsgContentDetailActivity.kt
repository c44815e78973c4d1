/*
 * Shows a text message's whole text full screen, selectable; a tap closes it.
 */
package com.selnotro.atwork.modules.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selnotro.atwork.databinding.FragmentMsgContentDetailBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.support.AtworkBaseActivity

/**
 * Reads the message from the DATA_MESSAGE extra that getIntent writes and puts its display text
 * into the result view. The layout also carries a translation area, a language switch and a
 * loading bar, and this screen hides all three. No result is ever set, so the caller learns
 * nothing back.
 */
class MsgContentDetailActivity : AtworkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentMsgContentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The safe cast gives null instead of throwing when the extra is missing or is not a
        // ChatPostMessage.
        val message = intent.getSerializableExtra(DATA_MESSAGE) as? ChatPostMessage
        // A text message shows its text through TextMsgHelper.getShowText, and any other message
        // shows its session show title. With a null message both sides are null, so the view is
        // left empty.
        binding.tvResult.text = (message as? TextChatMessage)?.let { TextMsgHelper.getShowText(it.text) } ?: message?.getSessionShowTitle()
        binding.tvResult.setTextIsSelectable(true)
        binding.flTranslateArea.visibility = View.GONE
        binding.flSwitchLanguage.visibility = View.GONE
        binding.pbLoading.visibility = View.GONE
        // The background and the cancel button both finish the activity the same way.
        binding.rlRoot.setOnClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }
    }

    companion object {
        private const val DATA_MESSAGE = "DATA_MESSAGE"

        @JvmStatic
        fun getIntent(context: Context, message: ChatPostMessage): Intent =
            Intent(context, MsgContentDetailActivity::class.java).putExtra(DATA_MESSAGE, message)
    }
}
