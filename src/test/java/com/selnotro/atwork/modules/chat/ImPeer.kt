package com.selnotro.atwork.modules.chat

import com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization
import com.selnotro.atwork.infrastructure.newmessage.message.Message
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The other side of a chat in a test: a second client of the IM server stand-in, signed in as
 * userId, that sends and collects v4 frames.
 */
class ImPeer(port: Int, val userId: String) : AutoCloseable {

    class Frame(val type: Int, val payload: ByteArray)

    private val socket = Socket("127.0.0.1", port)
    private val output = DataOutputStream(socket.getOutputStream())
    val frames = LinkedBlockingQueue<Frame>()

    init {
        write(ProtocolType.HANDSHAKE, """{"client_id":"$userId","domain_id":"workplus","access_token":"token-$userId"}""".toByteArray())
        Thread {
            val input = DataInputStream(socket.getInputStream())
            try {
                while (true) {
                    val type = input.readUnsignedByte()
                    val payload = ByteArray(input.readInt())
                    input.readFully(payload)
                    frames.put(Frame(type, payload))
                }
            } catch (ignored: Exception) {
            }
        }.apply { isDaemon = true }.start()
        check(ProtocolType.HELLO == next()?.type) { "not greeted" }
    }

    fun next(seconds: Long = com.selnotro.atwork.testing.TestLogin.WAIT_MS / 1000): Frame? = frames.poll(seconds, TimeUnit.SECONDS)

    /**
     * The next pushed message of type T; pushes of other kinds (a read receipt sent while the
     * other side reads the chat) are passed over.
     */
    inline fun <reified T : Message> nextPush(): T? {
        while (true) {
            val frame = next() ?: return null
            if (ProtocolType.PUSH == frame.type) {
                (MessageSerialization.deserializePushMessage(frame.payload) as? T)?.let { return it }
            }
        }
    }

    fun push(type: Int, message: Message) {
        write(type, MessageSerialization.serializePushMessage(message))
    }

    @Synchronized
    private fun write(type: Int, payload: ByteArray) {
        output.writeByte(type)
        output.writeInt(payload.size)
        output.write(payload)
        output.flush()
    }

    override fun close() {
        socket.close()
    }
}
