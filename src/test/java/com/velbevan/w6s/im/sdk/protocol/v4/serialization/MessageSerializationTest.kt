/*
 * Round-trips one TextChatMessage through three serialisations: the v4 push envelope bytes, the v4
 * message data stored as Base64, and the v3 JSON encoder and decoder. assertSameText checks each
 * field that must survive. A PingMessage checks that a message no serialiser takes gives
 * Protocol.EMPTY.
 */
package com.velbevan.w6s.im.sdk.protocol.v4.serialization

import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.velbevan.w6s.im.sdk.protocol.Protocol
import com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType
import com.velbevan.w6s.im.sdk.protocol.v3.handler.send.MessageDataEncodeHandler
import com.velbevan.w6s.im.sdk.protocol.v3.serialization.GsonFormatMessageDecoder
import com.velbevan.w6s.im.sdk.protocol.v3.serialization.GsonFormatMessageEncoder
import com.selnotro.atwork.infrastructure.newmessage.PingMessage
import com.selnotro.atwork.infrastructure.newmessage.message.Message
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat message goes through the v4 (protobuf) and the v3 (JSON) serialisers and comes back as it was sent. */
@RunWith(RobolectricTestRunner::class)
class MessageSerializationTest {

    /**
     * The text mixes ASCII and non-ASCII characters to test the encoding. The receiver type is
     * Discussion rather than User, so the to-type field is checked with a non-default value.
     */
    private fun textMessage() = TextChatMessage.newBuilder()
        .setText("hello, 世界")
        .setDeliveryId("d-1")
        .setDeliveryTime(1_700_000_000_000L)
        .setFrom("alice").setFromDomainId("workplus").setFromType(ParticipantType.User)
        .setTo("g-1").setToDomainId("workplus").setToType(ParticipantType.Discussion)
        .build()

    private fun assertSameText(read: Message?) {
        // The type is checked before the cast, so a wrong message type fails as an assertion
        // rather than a ClassCastException.
        assertTrue(read is TextChatMessage)
        read as TextChatMessage
        assertEquals("hello, 世界", read.text)
        assertEquals("d-1", read.deliveryId)
        assertEquals(1_700_000_000_000L, read.deliveryTime)
        assertEquals("alice", read.from)
        assertEquals("g-1", read.to)
        assertEquals(ParticipantType.Discussion, read.mToType)
    }

    @Test
    fun aTextMessageSurvivesThePushEnvelope() {
        val bytes = MessageSerialization.serializePushMessage(textMessage())

        // A non-empty result also shows the text message did not fall through to the empty frame.
        assertTrue(bytes.isNotEmpty())
        assertSameText(MessageSerialization.deserializePushMessage(bytes))
    }

    @Test
    fun aTextMessageSurvivesTheStoredBase64Form() {
        val data = MessageSerialization.serializeMessageData(textMessage())

        // serializeMessageData gives raw bytes, while deserializeMessage takes the Base64 string
        // form they are stored in, so the bytes are encoded first.
        assertSameText(MessageSerialization.deserializeMessage(Base64Util.encode(data)))
    }

    @Test
    fun aMessageNoSerialiserTakesGivesTheEmptyFrame() {
        // assertArrayEquals compares the bytes' contents, not the array identity.
        assertArrayEquals(Protocol.EMPTY, MessageSerialization.serializePushMessage(PingMessage()))
    }

    @Test
    fun aTextMessageSurvivesTheV3JsonPost() {
        // As the socket's v3 path frames a POST: the message data from the JSON encoder, read back by the decoder.
        val protocol = MessageDataEncodeHandler(GsonFormatMessageEncoder()).encode(Protocol(textMessage()))

        // The decoder is given POST_TYPE and the messageData that the encode handler filled from
        // the JSON encoder.
        assertSameText(GsonFormatMessageDecoder().getMessage(ProtocolType.POST_TYPE, protocol.messageData))
    }
}
