package com.selnotro.atwork.modules.chat

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.LoginToken
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.component.ChatInputView
import com.selnotro.atwork.modules.chat.component.SessionItemView
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatListFragment
import com.selnotro.atwork.services.ImSocketService
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubim.ImServer
import java.util.UUID

/**
 * Chat over the IM socket, with the IM server stand-in and a second client (bob) on the other
 * side; the app is signed in as alice.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ImServer
    private lateinit var bob: ImPeer

    /** A new id for the other side in each test, so that no chat is left over from another test. */
    private val bobId = "bob-" + UUID.randomUUID()

    @Before
    fun startServerAndSignIn() {
        server = ImServer.start(0)
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${server.port()}"
        LoginUserInfo.getInstance().setLoginToken(context, LoginToken().apply {
            accessToken = "token-alice"
            clientId = "alice"
        })
        LoginUserInfo.getInstance().setLoginUserBasic(context, LoginUserBasic().apply {
            mUserId = "alice"
            mDomainId = "workplus"
            mName = "Alice"
        })
        bob = ImPeer(server.port(), bobId)
    }

    @After
    fun stop() {
        ImSocketService.closeConnection()
        bob.close()
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun textFromBob(text: String): TextChatMessage = TextChatMessage.newBuilder()
        .setText(text)
        .setDeliveryId(UUID.randomUUID().toString())
        .setDeliveryTime(System.currentTimeMillis())
        .setFrom(bobId).setFromDomainId("workplus").setFromType(ParticipantType.User)
        .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
        .setMyName("Bob")
        .build()

    private fun receiveFromBob(text: String): TextChatMessage {
        ImSocketService.checkConnection(context)
        waitUntil { server.onlineUsers().contains("alice") }
        val message = textFromBob(text)
        bob.push(ProtocolType.PUSH, message)
        waitUntil { null != MessageRepository.getInstance().queryMessage(context, bobId, message.deliveryId) }
        return message
    }

    @Test
    fun sendsATextFromTheChatScreenToTheOtherSide() {
        val activity = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val input = activity.findViewById<ChatInputView>(R.id.chat_detail_input_zone)

        input.binding.edChatInput.setText("hello bob")
        input.binding.tvChatSend.performClick()

        val received = bob.nextPush<TextChatMessage>()!!
        assertEquals("hello bob", received.text)
        assertEquals("alice", received.from)
        waitUntil { ChatStatus.Sended == MessageRepository.getInstance().queryMessage(context, bobId, received.deliveryId)?.chatStatus }
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val activity = Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup().get()
        val input = activity.findViewById<ChatInputView>(R.id.chat_detail_input_zone)

        input.binding.edChatInput.setText("   ")
        input.binding.tvChatSend.performClick()
        input.binding.edChatInput.setText("after the blank one")
        input.binding.tvChatSend.performClick()

        assertEquals("after the blank one", bob.nextPush<TextChatMessage>()!!.text)
    }

    @Test
    fun showsAReceivedMessageInTheMessagesTab() {
        receiveFromBob("hi alice")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatListFragment()).commitNow()
        waitUntil { 1 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }

        val list = activity.findViewById<RecyclerView>(R.id.chat_list_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as SessionItemView
        assertEquals("hi alice", row.binding.chatItemLastMessage.text.toString())
    }

    @Test
    fun aMessageTheSenderWithdrawsShowsAsWithdrawn() {
        val message = receiveFromBob("oops")

        bob.push(ProtocolType.UNDO, UndoEventMessage.newBuilder()
            .setEnvIds(arrayListOf(message.deliveryId))
            .setDeliveryId(UUID.randomUUID().toString())
            .setDeliveryTime(System.currentTimeMillis())
            .setFrom(bobId).setFromDomainId("workplus").setFromType(ParticipantType.User)
            .setTo("alice").setToDomainId("workplus").setToType(ParticipantType.User)
            .build())

        waitUntil { ChatStatus.UnDo == MessageRepository.getInstance().queryMessage(context, bobId, message.deliveryId)?.chatStatus }
    }

    @Test
    fun readingTheChatSendsAReadReceiptToTheSender() {
        val message = receiveFromBob("did you read this")
        waitUntil { 1 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }

        Robolectric.buildActivity(ChatDetailActivity::class.java, ChatDetailActivity.getIntentStandard(context, bobId)).setup()

        val receipt = bob.nextPush<AckPostMessage>()!!
        assertEquals(listOf(message.deliveryId), receipt.getAckIds())
        assertEquals("alice", receipt.from)
        waitUntil { 0 == ChatSessionDataWrap.getInstance().getSession(bobId, null)?.getUnread() }
    }
}
