/*
 * Pins and unpins a chat message in Bob's chat under Robolectric with a stub server. Setup logs
 * Alice in; the test delivers a message from Bob into the chat session data, opens the chat,
 * long-presses the message and taps the menu's pin item, then follows the chat's pin entry into
 * the pinned list. The await helper drives the main looper between checks, because pinning,
 * loading and filtering all complete asynchronously. Teardown clears the chat data and login
 * singletons so nothing carries over to the next test.
 */
package com.selnotro.atwork.modules.pin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.data.AnchorView
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.pin.activity.PinMessagesActivity
import com.selnotro.atwork.modules.pin.manager.PinMessageManagerV2
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import com.velbevan.db.service.repository.pin.PinRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.time.Duration

/** In Bob's chat, opened from its row on the messages tab, a message pinned from the chat's long-press menu gives the chat a pin entry that opens its pinned list, searched by text; unpinning takes it off. */
@RunWith(RobolectricTestRunner::class)
class PinJobTest {

    /**
     * The Robolectric application context, shared by login, menus and repository calls.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * The chat with Bob as a session; unpin needs it to find the pinned message's chat.
     */
    private val session = Session().apply { identifier = "bob"; name = "Bob"; mDomainId = "workplus" }

    @Before
    fun login() {
        // Set before logging in, so app code reading the base context gets this test's context.
        BaseApplicationLike.baseContext = context
        server = TestLogin.startServer()
        val userId = server.store.addAccount("workplus", "alice", "secret", "Alice")
        TestLogin.logIn(context, server, userId)
    }

    @After
    fun stop() {
        // The chat data and login user are singletons; clearing them keeps this test's messages
        // and login out of later tests.
        ChatSessionDataWrap.getInstance().clear()
        LoginUserInfo.getInstance().clear(context)
        server.stop()
    }

    /**
     * Polls up to 250 times: each round runs the main looper's pending work, returns the first
     * non-null result, else sleeps 20 ms, for about 5 s in all before failing; callers use takeIf
     * to turn a condition into a non-null value.
     */
    private fun <T> await(what: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Message m1 from Bob to Alice; its text holds "payroll" but not "canteen", which the search
     * checks rely on.
     */
    private val message = TextChatMessage.newBuilder()
        .setText("new payroll dates").setDeliveryId("m1").setDeliveryTime(1000)
        .setFrom("bob").setFromDomainId("workplus").setFromType(ParticipantType.User)
        .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
        .build()

    /**
     * Depth-first search for the first TextView whose whole text equals the given text, visiting
     * children in order; returns null if there is none.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && text == view.text.toString()) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> findText(view.getChildAt(i), text)?.let { return it } }
        return null
    }

    @Test
    fun aMessagePinnedFromTheChatMenuOpensFromTheChatAndIsUnpinned() {
        // Delivered before the chat opens, so the message is already in the chat's list.
        ChatSessionDataWrap.getInstance().asyncReceiveMessage(message, true)
        val chat = FromMain.chat(context, "bob")
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<ChatDetailFragment>().first()
        // Long-presses the message as the chat list would, anchored on the chat's list view.
        fragment.chatItemLongClick(message, AnchorView(chat.findViewById(R.id.chat_detail_list_view), null))
        // Lets the popup menu's delayed work run so the window exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The long-press menu is the latest popup window.
        val menu = shadowOf(context).latestPopupWindow.contentView
        // Measured and laid out so its rows exist for the text search and the click.
        menu.measure(0, 0)
        menu.layout(0, 0, 1080, 1000)
        // Clicks the pin item's parent when that parent holds the click listener, otherwise the
        // text itself, so the click works whichever view the menu row listens on.
        findText(menu, context.getString(R.string.pin))!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()

        // Pinning is asynchronous; waits until the repository holds a pin for message m1 in chat
        // "bob".
        val pin = await { PinRepository.getInstance().queryPinByMsgId("bob", "m1") }
        assertEquals("bob", pin.sourceId)

        val entries = chat.findViewById<RecyclerView>(R.id.rv_discussion_entries)
        // The chat must show exactly one pin entry before it is tapped.
        await { entries.adapter?.itemCount?.takeIf { it == 1 } }
        entries.measure(0, 0)
        // Laid out so the entry's row exists as child 0.
        entries.layout(0, 0, 1080, 200)
        entries.getChildAt(0).performClick()
        // Takes the intent the entry started, which must open the pinned list.
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(PinMessagesActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(PinMessagesActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_pin_message_list)
        // The list must first show the one pinned message.
        await { list.adapter?.itemCount?.takeIf { it == 1 } }

        // The search box filters the pinned list by the message's text.
        val search = activity.findViewById<EditText>(R.id.et_search_pin_message)
        // "canteen" is not in the text, so the list empties; "payroll" brings the message back.
        search.setText("canteen")
        await { list.adapter?.itemCount?.takeIf { it == 0 } }
        search.setText("payroll")
        await { list.adapter?.itemCount?.takeIf { it == 1 } }

        // Unpins directly through the manager rather than through a menu.
        PinMessageManagerV2.unpin(context, session, message, false)
        // Waits until the chat has no pins, then checks that m1 in particular is gone.
        await { PinRepository.getInstance().queryAllPinListByChatId("bob").takeIf { it.isEmpty() } }
        assertNull(PinRepository.getInstance().queryPinByMsgId("bob", "m1"))
    }
}
