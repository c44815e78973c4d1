/*
 * Models a chat message of type REACTION whose reaction id, action, merge message and content are
 * plain strings that start empty. The companion factory builds it from a decoded JSON map: the
 * base post and chat initialisers run first, then each optional body key overwrites its default.
 * Outgoing, the chat body holds only the parent's basic fields. The message is never notified,
 * counted or searchable, and shows no session title.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage

class ChatReactionMessage : ChatPostMessage() {
    /**
     * Stays empty unless the body carries the reaction_message key.
     */
    var reactionMessageId: String = ""

    var action: String = ""

    var mergeMessage: String = ""

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Only setBasicChatBody fills the map, so reactionMessageId, action, mergeMessage and content
     * are not written into this body.
     */
    override fun getChatBody(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            setBasicChatBody(this)
        }
    }

    override fun getChatType(): ChatType {
        return ChatType.REACTION
    }

    override fun needNotify(): Boolean {
        return false
    }

    override fun getSearchAbleString(): String {
        return ""
    }


    override fun needCount(): Boolean {
        return false
    }

    override fun getSessionShowTitle(): String {
        return ""
    }

    var content: String = ""

    companion object {
        fun getReactionMessageFromJson(jsonMap: Map<String, Any>): ChatReactionMessage {
            return ChatReactionMessage().apply {

                initPostTypeMessageValue(jsonMap)

                // A missing body gives null, which still reaches initChatTypeMessageValue and
                // leaves every field below unset; a body that is not a map throws
                // ClassCastException.
                val mapBody = jsonMap["body"] as Map<String, Any>?
                initChatTypeMessageValue(mapBody)

                // a missing body leaves every field at its default
                if (mapBody != null && mapBody.containsKey("content")) {
                    // Each present key must hold a String; a numeric content value, for example,
                    // throws ClassCastException and aborts the whole factory.
                    content = mapBody["content"] as String
                }

                if (mapBody != null && mapBody.containsKey(REACTION_MESSAGE)) {
                    reactionMessageId = mapBody[REACTION_MESSAGE] as String
                }

                if (mapBody != null && mapBody.containsKey(REACTION_ACTION)) {
                    action = mapBody[REACTION_ACTION] as String
                }

                if (mapBody != null && mapBody.containsKey(REACTION_MERGE_MESSAGE)) {
                    mergeMessage = mapBody[REACTION_MERGE_MESSAGE] as String
                }

                // These display fields are assigned after initChatTypeMessageValue, so a body
                // value wins over anything that initialiser set.
                if (mapBody != null && mapBody.containsKey("my_name")) {
                    mMyName = mapBody["my_name"] as String
                }

                if (mapBody != null && mapBody.containsKey("my_name_tw")) {
                    mMyNameTw = mapBody["my_name_tw"] as String
                }

                if (mapBody != null && mapBody.containsKey("my_avatar")) {
                    mMyAvatar = mapBody["my_avatar"] as String
                }

            }
        }

    }
}
