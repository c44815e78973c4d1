/*
 * Exercises MessageCovertUtil's conversions between IM JSON and message objects: reading a full
 * delivery, writing it back and reading it again, and keeping or dropping the local read state. It
 * also covers nesting a quoted message, rebuilding a message from a bare body, and the fallbacks
 * for an unknown body type or input that is not JSON. A last test reads a server timestamp into a
 * PongMessage.
 */
package com.selnotro.atwork.infrastructure.utils

import com.selnotro.atwork.infrastructure.newmessage.PongMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.UnknownChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageCovertUtilTest {

    /**
     * trimMargin strips the leading '|' of the second line, leaving one JSON object: text message
     * d1 from alice to bob. The quote test embeds this same string as its quoted message.
     */
    private val text = """{"delivery_id":"d1","delivery_time":1700000000000,"from":"alice","from_domain":"dom",
        |"from_type":"USER","to":"bob","to_domain":"dom","to_type":"USER","body_type":"TEXT","body":{"content":"hello"}}""".trimMargin()

    @Test
    fun readsAnImTextMessageAndWritesItBackAlike() {
        val message = MessageCovertUtil.covertJsonToMessage(text) as TextChatMessage
        assertEquals("hello", message.text)
        assertEquals("d1", message.deliveryId)
        assertEquals(1700000000000L, message.deliveryTime)

        // Round trip: the JSON written by covertMessageToJson parses back to a message with the
        // same text, sender and delivery time.
        val again = MessageCovertUtil.covertJsonToMessage(MessageCovertUtil.covertMessageToJson(message)) as TextChatMessage
        assertEquals("hello", again.text)
        assertEquals("alice", again.from)
        assertEquals(1700000000000L, again.deliveryTime)
    }

    @Test
    fun keepsTheLocalReadStateOnlyWhenAskedTo() {
        val message = MessageCovertUtil.covertJsonToMessage(text)!!
        message.read = ReadStatus.AbsolutelyRead
        // A read state set locally survives only coverMessageToJsonWithLocalData.
        // covertMessageToJson leaves it out, so parsing that output gives Unread.
        assertEquals(ReadStatus.AbsolutelyRead, MessageCovertUtil.covertJsonToMessage(MessageCovertUtil.coverMessageToJsonWithLocalData(message))!!.read)
        assertEquals(ReadStatus.Unread, MessageCovertUtil.covertJsonToMessage(MessageCovertUtil.covertMessageToJson(message))!!.read)
    }

    @Test
    fun aQuoteCarriesTheQuotedMessage() {
        val quote = """{"delivery_id":"d3","body_type":"QUOTED","body":{"reply":"yes","quote":$text}}"""
        // The nested quote object is parsed as a message of its own and held as
        // referencingChatMessage beside the reply text.
        val message = MessageCovertUtil.covertJsonToMessage(quote) as ReferenceMessage
        assertEquals("yes", message.reply)
        assertEquals("hello", (message.referencingChatMessage as TextChatMessage).text)
    }

    @Test
    fun aBodyAloneIsRebuiltUnderItsDeliveryIdAndAnUnknownKindIsKept() {
        // covertPureBodyToMessage takes the delivery id, time and body type as arguments, so the
        // body JSON holds only the content.
        val pinned = MessageCovertUtil.covertPureBodyToMessage("d2", 5L, "TEXT", """{"content":"pinned"}""") as TextChatMessage
        assertEquals("pinned", pinned.text)
        assertEquals("d2", pinned.deliveryId)
        assertEquals(5L, pinned.deliveryTime)

        // An unrecognised body type still parses, as an UnknownChatMessage that keeps the type
        // name and reports itself legal. Of these inputs, only the one that is not JSON gives
        // null.
        val unknown = MessageCovertUtil.covertJsonToMessage("""{"delivery_id":"d4","body_type":"HOLOGRAM","body":{}}""") as UnknownChatMessage
        assertEquals("HOLOGRAM", unknown.realBodyType)
        assertTrue(unknown.isLegal)
        assertNull(MessageCovertUtil.covertJsonToMessage("not json"))
    }

    @Test
    fun aPongCarriesTheServerTime() {
        // The bytes hold only a timestamp field; the message returned, cast to PongMessage,
        // carries its value 123.
        val pong = MessageCovertUtil.covertHasTimestampResponse("""{"timestamp":123}""".toByteArray(), PongMessage()) as PongMessage
        assertEquals(123L, pong.timestamp)
    }
}
