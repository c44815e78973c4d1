/*
 * Builds a quoting-reply row through the chat view factory under Robolectric, attaches
 * dynamic-proxy listeners that log every callback, and then taps and long-presses the left bubble.
 * Listeners and select mode are set before refreshItemView binds the reply, and the bubble is
 * looked up only after binding. The same log is checked again after select mode is switched on.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.app.Activity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener
import com.selnotro.atwork.modules.chat.util.MessageChatViewDefinition
import com.selnotro.atwork.modules.chat.util.MessageChatViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** A tap on a quoting reply goes to the quoted message and a long press opens its menu; in select mode a tap picks it. */
@RunWith(RobolectricTestRunner::class)
class QuoteRowTapTest {

    /**
     * Each entry is a method name, a colon and the deliveryId of the first argument, such as
     * "referenceClickV0:r1"; nothing follows the colon when that argument is not a
     * ChatPostMessage.
     */
    private val calls = mutableListOf<String>()

    /**
     * The proxy answers every method of the interface T by logging the call and returning null.
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name + ":" + ((args?.firstOrNull() as? ChatPostMessage)?.deliveryId ?: "")
        null
    } as T

    @Test
    fun aTapGoesToTheQuoteAndInSelectModePicksTheReply() {
        BaseApplicationLike.baseContext = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val quoted = StickerChatMessage().apply { deliveryId = "q1"; from = "bob" }
        val reply = ReferenceMessage.newBuilder().setReply("agreed").setReferencingMessage(quoted).setDeliveryId("r1")
            .setFrom("bob").setFromDomainId("workplus").setFromType(ParticipantType.User)
            .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User).build()
        val session = Session().apply { identifier = "bob"; name = "Bob"; mDomainId = "workplus" }

        // The view type is derived from the reply itself, so the factory builds the row for a
        // quoting message; the cast gives access to the listener and select-mode setters.
        val row = MessageChatViewFactory.getMsgChatView(activity, null, session, MessageChatViewDefinition.getViewType(reply)) as BasicChatItemView
        row.setChatItemClickListener(recorder<ChatItemClickListener>())
        row.setChatItemLongClickListener(recorder<ChatItemLongClickListener>())
        row.setSelectMode(false)
        row.refreshItemView(reply)
        val bubble = row.findViewById<android.view.View>(R.id.ll_chat_left_content)

        bubble.performClick()
        assertTrue(bubble.performLongClick())
        assertEquals(listOf("referenceClickV0:r1", "referenceLongClick:r1"), calls)

        row.setSelectMode(true)
        bubble.performClick()
        assertFalse(bubble.performLongClick())
        // In select mode the tap sets the reply's select flag instead of reaching a listener, so
        // the log keeps only its two earlier entries.
        assertTrue(reply.select)
        assertEquals(2, calls.size)
    }
}
