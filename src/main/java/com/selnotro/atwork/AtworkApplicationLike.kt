/*
 * Connects the database layer to the protocol's message deserializer and provides a coroutine
 * scope for background IO work.
 */
package com.selnotro.atwork

import com.velbevan.db.service.IProtobufMessageSerializer
import com.velbevan.db.service.W6sDatabaseHelper
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.w6s.ioDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

fun initProtobufMessageSerializer() {
    W6sDatabaseHelper.setProtobufMessageSerializer(object : IProtobufMessageSerializer {
        override fun deserializeMessage(messageData: String): ChatPostMessage? {
            // Messages that deserialize to any other type become null instead of throwing a cast
            // error.
            return MessageSerialization.deserializeMessage(messageData) as? ChatPostMessage
        }
    })
}

/**
 * Each read builds a new scope with its own SupervisorJob, so callers never share a job.
 */
val scope: CoroutineScope
    get() = CoroutineScope(SupervisorJob() + ioDispatcher)
