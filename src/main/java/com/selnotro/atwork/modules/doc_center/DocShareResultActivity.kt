/*
 * Hosts a share-result fragment and acts as its share listener, sending the shared text to in-app
 * forwarding, a WeChat session or QQ. The launch extras are read in onCreate and handed to the
 * fragment as its arguments in createFragment. For in-app sharing, the text is wrapped as a single
 * outgoing text chat message inside a transfer action, and the forwarding screen is opened with
 * it.
 */
package com.selnotro.atwork.modules.doc_center

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.share.ExternalShareType
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.manager.share.ShareFactory
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.support.SingleFragmentActivity
import com.prirator.ui.inter.IShareDocListener
import com.prirator.ui.share.DocShareResultFragment

class DocShareResultActivity : SingleFragmentActivity(), IShareDocListener {

    private var bundle : Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are stored before super.onCreate, so bundle is already set if createFragment
        // runs during that call.
        bundle = intent.extras
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return DocShareResultFragment().apply {
            // The fragment reports share choices back through the three onShare callbacks below.
            setShareListener(this@DocShareResultActivity)
            arguments = bundle
        }
    }

    override fun onShareInternal(text: String) {
        // Builds a one-message transfer action from the text, then opens the forwarding screen for
        // it using the application base context.
        val selectedMessage = transferTextMessage(text)

        //转发
        val intent = TransferMessageActivity.getIntent(BaseApplicationLike.baseContext, selectedMessage)
        startActivity(intent)
    }

    override fun onShareWX(text: String) {
        // External shares pass the raw text straight to the platform sharer that ShareFactory
        // picks for the share type, with no chat message built.
        ShareFactory.factory(this, ExternalShareType.ShareType.WXSession).shareTxt(text)
    }

    override fun onShareQQ(text: String) {
        ShareFactory.factory(this, ExternalShareType.ShareType.QQ).shareTxt(text)
    }

    /**
     * 文本分享
     */
    private fun transferTextMessage(text: String): TransferMessageControlAction {
        // Marks the message as an outgoing text message in the Sending state, so the forwarding
        // flow handles it like a message the user sent.
        val chatPostMessage = TextChatMessage()
        chatPostMessage.text = text
        chatPostMessage.mBodyType = BodyType.Text
        chatPostMessage.chatSendType = ChatSendType.SENDER
        chatPostMessage.chatStatus = ChatStatus.Sending
        val selectedMessage = ArrayList<ChatPostMessage>()
        selectedMessage.add(chatPostMessage)
        return TransferMessageControlAction().apply {
            sendMessageList = selectedMessage
            max = 500
        }
    }
}
