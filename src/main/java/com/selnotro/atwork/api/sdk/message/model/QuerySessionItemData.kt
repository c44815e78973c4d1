/*
 * One session of the server's session list, with its last message as sent; parseLastMessage()
 * turns that into a message object.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil

class QuerySessionItemData {

    @SerializedName("last_message")
    var lastMessageJson: JsonObject? = null

    @Transient
    var lastMessage: PostTypeMessage? = null

    fun parseLastMessage() {
        lastMessage = lastMessageJson?.let { MessageCovertUtil.covertJsonToMessage(it.toString()) }
    }
}
