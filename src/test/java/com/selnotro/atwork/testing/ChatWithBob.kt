package com.selnotro.atwork.testing

import android.content.Context
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.chat.ImPeer
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.testing.TestLogin.waitUntil
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType
import stubim.ImServer
import stubserver.ApiServer
import stubserver.MessageEndpoints
import java.util.UUID
import java.util.function.Consumer

/**
 * The chat tests' set-up: Alice logged in against the API server stand-in, Bob a second client of the
 * IM server stand-in, the API server's message events relayed through the IM server as the real servers do.
 * [stop] closes it all.
 */
class ChatWithBob(private val context: Context) {

    val api: ApiServer = TestLogin.startServer()
    val domainId: String = BeeWorks.getInstance().config.domainId
    val aliceId: String = api.store.addAccount(domainId, "alice", "secret", "Alice")
    /** a new id in each test, so that no chat is left over from another test */
    val bobId: String = api.store.addAccount(domainId, "bob" + UUID.randomUUID().toString().take(8), "secret", "Bob")
    val token: String
    val im: ImServer
    val bob: ImPeer

    init {
        BaseApplicationLike.baseContext = context
        token = TestLogin.logIn(context, api, aliceId).accessToken
        im = ImServer.start(0)
        BeeWorks.getInstance().config.imHost = "tcp://127.0.0.1:${im.port()}"
        MessageEndpoints.of(api).relay = Consumer { im.pushJson(it) }
        bob = ImPeer(im.port(), bobId)
    }

    fun stop() {
        ImSocketService.closeConnection()
        bob.close()
        im.stop()
        api.stop()
    }

    /** The message as Bob sends it to Alice. */
    fun <T : ChatPostMessage> fromBob(message: T): T = message.apply {
        if (null == deliveryId) deliveryId = UUID.randomUUID().toString()
        deliveryTime = System.currentTimeMillis()
        from = bobId; mFromDomain = domainId; mFromType = ParticipantType.User
        to = aliceId; mToDomain = domainId; mToType = ParticipantType.User
        mMyName = "Bob"
    }

    fun text(content: String): TextChatMessage = fromBob(TextChatMessage.newBuilder().setText(content).build())

    /** The message pushed over the IM stand-in, once Alice's socket is up; returns when the chat [chatId] keeps it. */
    fun receive(message: ChatPostMessage, chatId: String = bobId) {
        ImSocketService.checkConnection(context)
        waitUntil { im.onlineUsers().contains(aliceId) }
        bob.push(ProtocolType.PUSH, message)
        waitUntil { null != MessageRepository.getInstance().queryMessage(context, chatId, message.deliveryId) }
    }

    /** [first] arrives; the chat, opened by tapping its row on the messages tab. */
    fun openChat(first: ChatPostMessage = text("hi alice"), chatId: String = bobId): ChatDetailActivity {
        receive(first, chatId)
        return FromMain.chat(context, chatId)
    }
}
