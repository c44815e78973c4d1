package com.velbevan.db.service

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

/**
 * Turns a stored message (Base64 text of its protocol v4 form) back into a chat message. The app
 * hands one in at start, because the database layer does not know the protocol classes.
 */
interface IProtobufMessageSerializer {
    fun deserializeMessage(messageData: String): ChatPostMessage?
}
