/*
 * The IM connection: one TCP socket to the BeeWorks imHost, kept open while a user is logged in
 * and opened again after a break. A frame is a type byte, a 4-byte big-endian length and that many
 * payload bytes (protocol v3 adds its digest after the payload: a length byte and the bytes).
 *
 * v4 (BeeWorks im.protocolVersion "v4"): the client sends HANDSHAKE (its user, domain, device and
 * token as JSON) and the server answers HELLO (HelloFormat) or REJECT. Then PING/PONG keep it
 * alive; PUSH carries a message (PushFormat) both ways and the server CONFIRMs each one the client
 * pushed with its delivery id; READ carries my read receipts (ReadFormat); UNDO carries an undo
 * event; GOODBYE ends the session (signed in elsewhere).
 * v3: CONNECT (the same JSON) and CONNECT_ACK, PING/PONG, and POST for messages in the JSON format
 * of GsonFormatMessageEncoder; the server echoes a POST back to its sender as the acknowledgement.
 * Message payloads are AES-encrypted with the endpoint secret when AtworkConfig asks for it.
 *
 * A chat message sent while the socket is down waits in the outbox and goes out once the server
 * greets the client again; one without an acknowledgement after SEND_TIMEOUT_MS becomes unsent.
 */
package com.selnotro.atwork.services

import com.selnotro.atwork.manager.ChatNoticeManager
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ChatReactionMessage
import com.selnotro.atwork.modules.chat.component.chat.extension.handleReactionAction
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.net.Uri

import com.velbevan.w6s.im.sdk.encrypt.EncryptHandler
import com.velbevan.w6s.im.sdk.protocol.Protocol
import com.velbevan.w6s.im.sdk.protocol.serialization.MessageEncoder
import com.velbevan.w6s.im.sdk.protocol.v3.serialization.GsonFormatMessageDecoder
import com.velbevan.w6s.im.sdk.protocol.v3.serialization.GsonFormatMessageEncoder
import com.velbevan.w6s.im.sdk.protocol.v3.handler.send.DigestEncodeHandler
import com.velbevan.w6s.im.sdk.protocol.v3.handler.send.MessageDataEncodeHandler
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.HelloSerialization
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.schema.ReadSerialization
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.newmessage.message.Message
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ack.AckPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.ContactNotifyMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage
import com.selnotro.atwork.modules.discussion.manager.receiveDiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.ContactManager
import com.selnotro.atwork.manager.TaskManager
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.service.ChatService
import com.selnotro.atwork.modules.chat.service.checkMessageActionOverrideSync
import com.selnotro.atwork.utils.ChatMessageHelper
import com.w6s.ctxApp

import org.json.JSONObject

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ImSocketService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (ACTION_STOP_IM == intent?.action) {
            closeConnection()
            stopSelf()
            return START_NOT_STICKY
        }
        checkConnection(this)
        return START_STICKY
    }

    override fun onDestroy() {
        closeConnection()
        super.onDestroy()
    }

    companion object {

        const val ACTION_STOP_IM = "stop_im"

        const val PING_INTERVAL_MS = 30_000L
        const val SEND_TIMEOUT_MS = 30_000L
        const val RECONNECT_DELAY_MS = 5_000L

        private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

        @Volatile
        private var connection: ImConnection? = null

        /**
         * Chat messages (and receipts) waiting for the socket, in the order they were sent.
         */
        private val outbox = ConcurrentLinkedQueue<Message>()

        /**
         * Pushed chat messages not yet acknowledged, by delivery id.
         */
        private val pendingAck = ConcurrentHashMap<String, ChatPostMessage>()
        private val pendingTimeouts = ConcurrentHashMap<String, ScheduledFuture<*>>()

        /**
         * Opens the connection when a user is logged in and none is open or opening.
         */
        @JvmStatic
        fun checkConnection(context: Context) {
            val appContext = context.applicationContext ?: context
            if (!LoginUserInfo.getInstance().isLogin(appContext)) {
                return
            }
            synchronized(this) {
                val current = connection
                if (null != current && !current.closed) {
                    return
                }
                val address = resolveImAddress() ?: return
                connection = ImConnection(appContext, address.first, address.second, isV4()).also { it.start() }
            }
        }

        /**
         * Closes the socket and stops reconnecting until checkConnection is called again.
         */
        @JvmStatic
        fun closeConnection() {
            synchronized(this) {
                connection?.close(false)
                connection = null
            }
        }

        @JvmStatic
        fun isConnected(): Boolean = connection?.greeted == true

        /**
         * Sends a message: a chat message becomes Sending until the server acknowledges it. Without
         * a greeted connection it waits in the outbox and a connection is asked for.
         */
        @JvmStatic
        fun sendMessage(message: Message) {
            if (message is ChatPostMessage) {
                message.chatStatus = ChatStatus.Sending
                pendingAck[message.deliveryId] = message
                scheduleSendTimeout(message)
            }

            synchronized(outbox) {
                val current = connection
                if (null != current && current.greeted && outbox.isEmpty() && current.write(message)) {
                    return
                }
                outbox.add(message)
            }
            checkConnection(ctxApp)
        }

        private fun scheduleSendTimeout(message: ChatPostMessage) {
            pendingTimeouts.remove(message.deliveryId)?.cancel(false)
            pendingTimeouts[message.deliveryId] = scheduler.schedule({
                val unacked = pendingAck.remove(message.deliveryId) ?: return@schedule
                pendingTimeouts.remove(message.deliveryId)
                outbox.remove(unacked)
                unacked.chatStatus = ChatStatus.Not_Send
                ChatDaoService.getInstance().updateMessage(unacked)
                ChatDetailFragment.notifyMessageSendStatus(unacked)
            }, SEND_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }

        /**
         * The server took the message: it is sent.
         */
        internal fun onAcknowledged(deliveryId: String) {
            pendingTimeouts.remove(deliveryId)?.cancel(false)
            val message = pendingAck.remove(deliveryId) ?: return
            message.chatStatus = ChatStatus.Sended
            ChatDaoService.getInstance().updateMessage(message)
            ChatDetailFragment.notifyMessageSendStatus(message)
        }

        internal fun isPending(deliveryId: String?): Boolean = null != deliveryId && pendingAck.containsKey(deliveryId)

        internal fun drainOutbox(conn: ImConnection) {
            synchronized(outbox) {
                while (true) {
                    val message = outbox.peek() ?: return
                    if (!conn.write(message)) {
                        return
                    }
                    outbox.remove(message)
                }
            }
        }

        internal fun onConnectionEnded(conn: ImConnection, reconnect: Boolean) {
            synchronized(this) {
                if (connection !== conn) {
                    return
                }
                connection = null
            }
            if (reconnect) {
                scheduler.schedule({ checkConnection(ctxApp) }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
            }
        }

        private fun isV4(): Boolean = !"v3".equals(BeeWorks.getInstance().im?.protocolVersion, ignoreCase = true)

        /**
         * Host and port of BeeWorks config.imHost ("tcp://host:port" or "http://host:port/").
         */
        internal fun resolveImAddress(): Pair<String, Int>? {
            val imHost = BeeWorks.getInstance().config?.imHost
            if (imHost.isNullOrEmpty()) {
                LogUtil.e("[im] no imHost configured")
                return null
            }
            val uri = Uri.parse(if (imHost.contains("://")) imHost else "tcp://$imHost")
            val host = uri.host ?: return null
            val port = if (uri.port > 0) uri.port else 80
            return host to port
        }
    }

    /**
     * One socket session: the handshake, then a reader thread that dispatches incoming frames and
     * a ping every PING_INTERVAL_MS. Writes are serialized on the output stream.
     */
    internal class ImConnection(private val context: Context, private val host: String, private val port: Int, private val v4: Boolean) {

        @Volatile
        var closed = false

        @Volatile
        var greeted = false

        private var socket: Socket? = null
        private var output: DataOutputStream? = null
        private var pingFuture: ScheduledFuture<*>? = null

        private val v4Encoder = MessageEncoder { MessageSerialization.serializePushMessage(it) }
        private val v3Encoder = GsonFormatMessageEncoder()
        private val v3Decoder = GsonFormatMessageDecoder()
        private val v3DataEncoder = MessageDataEncodeHandler(v3Encoder)
        private val v3Digest = DigestEncodeHandler { message -> md5(v3Encoder.getMessage(message)) }

        fun start() {
            Thread({ run() }, "im-socket").apply { isDaemon = true }.start()
        }

        private fun run() {
            var reconnect = true
            try {
                val s = Socket()
                s.connect(InetSocketAddress(host, port), 10_000)
                socket = s
                output = DataOutputStream(s.getOutputStream())
                writeFrame(if (v4) V4.HANDSHAKE else V3.CONNECT_TYPE, handshakePayload(), null)

                val input = DataInputStream(s.getInputStream())
                while (!closed) {
                    val type = input.readUnsignedByte()
                    val payload = ByteArray(input.readInt())
                    input.readFully(payload)
                    if (!v4 && V3.POST_TYPE == type) {
                        input.readFully(ByteArray(input.readUnsignedByte()))
                    }
                    reconnect = handleFrame(type, payload)
                    if (!reconnect) {
                        break
                    }
                }
            } catch (e: IOException) {
                LogUtil.e("[im] connection to $host:$port ended -> ${e.message}")
            } catch (e: Exception) {
                LogUtil.e("[im] bad frame -> ${e.message}")
            }
            val wasClosed = closed
            close(false)
            onConnectionEnded(this, reconnect && !wasClosed)
        }

        /**
         * @return false when the server ended the session for good
         */
        private fun handleFrame(type: Int, payload: ByteArray): Boolean {
            if (v4) {
                when (type) {
                    V4.HELLO -> {
                        val hello = HelloSerialization.deserializeHello(payload)
                        LogUtil.i("[im]", "[im] hello, server time ${hello.timestamp}")
                        onGreeted()
                    }
                    V4.REJECT, V4.GOODBYE -> {
                        LogUtil.e("[im] session ended by server -> ${String(payload, Charsets.UTF_8)}")
                        return false
                    }
                    V4.CONFIRM -> onAcknowledged(String(payload, Charsets.UTF_8))
                    V4.PUSH -> onReceive(MessageSerialization.deserializePushMessage(decryptIfNeeded(payload)))
                    V4.PONG -> Unit
                }
            } else {
                when (type) {
                    V3.CONNECT_ACK_TYPE -> onGreeted()
                    V3.CONNECT_RST_TYPE, V3.DISCONNECT_TYPE -> return false
                    V3.POST_TYPE -> {
                        val message = v3Decoder.getMessage(type, payload)
                        if (message is ChatPostMessage && isPending(message.deliveryId)) {
                            onAcknowledged(message.deliveryId)
                        } else if (null != message) {
                            onReceive(message)
                        }
                    }
                    V3.PONG_TYPE -> Unit
                }
            }
            return true
        }

        private fun onGreeted() {
            greeted = true
            drainOutbox(this)
            pingFuture = scheduler.scheduleWithFixedDelay({
                writeFrame(if (v4) V4.PING else V3.PING_TYPE, Protocol.EMPTY, null)
            }, PING_INTERVAL_MS, PING_INTERVAL_MS, TimeUnit.MILLISECONDS)
        }

        /**
         * A message from the server: receipts, undo events, reactions and contact changes are applied, a chat
         * message (and a group's new notice) is stored and handed to the chat screens and the session list,
     * and notified when its chat is not on screen; a task message also goes to TaskManager, which pops its notice.
         */
        private fun onReceive(received: Message) {
            when (received) {
                is AckPostMessage -> ChatService.receiveReadAck(context, received)
                is UndoEventMessage -> ChatService.receiveUndo(context, received)
                is ContactNotifyMessage -> ContactManager.receiveContactNotify(received, true)
                is DiscussionNotifyMessage -> if (received.isNoticeChanged) received.convertDiscussionNoticeChangeMessage(context).let { notice ->
                    ChatDaoService.getInstance().insertOrUpdateMessage(context, notice)
                    receiveDiscussionNoticeMessage(context, received, notice, true)
                }
                // my own reaction comes back too: whether it is mine picks the chat it is kept under
                is ChatReactionMessage -> handleReactionAction(received.also { ChatMessageHelper.dealWithChatMessage(context, it, true) }, true)
                is ChatPostMessage -> {
                    val message = checkMessageActionOverrideSync(context, received) as? ChatPostMessage ?: return
                    ChatDaoService.getInstance().insertOrUpdateMessage(context, message)
                    ChatMessageHelper.notifyMessageReceived(message, true)
                    ChatSessionDataWrap.getInstance().asyncReceiveMessage(message, true)
                    ChatNoticeManager.getInstance().notifyMessage(context, message)
                    if (message is TaskTypeMessage) TaskManager.INSTANCE.onReceivedTaskMessage(message, false)
                }
            }
        }

        /**
         * Writes one message in the frame its kind uses; false when the socket is not writable.
         */
        fun write(message: Message): Boolean {
            return if (v4) {
                when (message) {
                    is AckPostMessage -> writeFrame(V4.READ, ReadSerialization.serializeRead(message), null)
                    is UndoEventMessage -> writeFrame(V4.UNDO, encryptIfNeeded(v4Encoder.getMessage(message)), null)
                    else -> writeFrame(V4.PUSH, encryptIfNeeded(v4Encoder.getMessage(message)), null)
                }
            } else {
                val protocol = v3Digest.encode(v3DataEncoder.encode(Protocol(message)))
                writeFrame(V3.POST_TYPE, protocol.messageData, protocol.digest)
            }
        }

        @Synchronized
        private fun writeFrame(type: Int, payload: ByteArray, digest: ByteArray?): Boolean {
            val out = output ?: return false
            return try {
                out.writeByte(type)
                out.writeInt(payload.size)
                out.write(payload)
                if (null != digest) {
                    out.writeByte(digest.size)
                    out.write(digest)
                }
                out.flush()
                true
            } catch (e: IOException) {
                LogUtil.e("[im] write failed -> ${e.message}")
                false
            }
        }

        private fun handshakePayload(): ByteArray {
            val loginUser = LoginUserInfo.getInstance().getLoginUserBasic(context)
            return JSONObject()
                    .put("client_id", loginUser.mUserId)
                    .put("domain_id", loginUser.mDomainId)
                    .put("device_id", AtworkConfig.getDeviceId())
                    .put("device_platform", "ANDROID")
                    .put("access_token", LoginUserInfo.getInstance().getLoginUserAccessToken(context))
                    .toString()
                    .toByteArray(Charsets.UTF_8)
        }

        private fun encryptIfNeeded(data: ByteArray): ByteArray = if (AtworkConfig.OPEN_IM_CONTENT_ENCRYPTION) EncryptHandler.encrypt(data) else data

        private fun decryptIfNeeded(data: ByteArray): ByteArray = if (AtworkConfig.OPEN_IM_CONTENT_ENCRYPTION) EncryptHandler.decrypt(data) else data

        fun close(notify: Boolean) {
            closed = true
            greeted = false
            pingFuture?.cancel(false)
            try {
                socket?.close()
            } catch (ignored: IOException) {
            }
            if (notify) {
                onConnectionEnded(this, false)
            }
        }

        private fun md5(data: ByteArray): ByteArray = MessageDigest.getInstance("MD5").digest(data)
    }

    private object V4 {
        const val GOODBYE = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.GOODBYE
        const val REJECT = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.REJECT
        const val CONFIRM = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.CONFIRM
        const val HANDSHAKE = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.HANDSHAKE
        const val HELLO = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.HELLO
        const val PING = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.PING
        const val PONG = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.PONG
        const val PUSH = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.PUSH
        const val READ = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.READ
        const val UNDO = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.UNDO
    }

    private object V3 {
        const val CONNECT_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.CONNECT_TYPE
        const val CONNECT_ACK_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.CONNECT_ACK_TYPE
        const val CONNECT_RST_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.CONNECT_RST_TYPE
        const val PING_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.PING_TYPE
        const val PONG_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.PONG_TYPE
        const val POST_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.POST_TYPE
        const val DISCONNECT_TYPE = com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType.DISCONNECT_TYPE
    }
}
