/*
 * Turns a reaction reply into ReactionMessage objects, one per sticker that has at least one
 * client, all tied to result.msg.messageId. Each client list opens with an Emoji entry for the
 * sticker, followed by one User entry per reactor, whose display names getClientName and
 * getClientTwName decode from the name field.
 */
package com.selnotro.atwork.api.sdk.message.model

import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

class MessageReactionsResp : BasicResponseJSON() {

    @SerializedName("result")
    val result: MessageReactionResult = MessageReactionResult()

    /**
     * Example: sticker "a" with two clients and sticker "b" with none yield one ReactionMessage
     * for "a" holding three clients: the Emoji entry, then both users in reply order.
     */
    fun toReactionMessage(): ArrayList<ReactionMessage> {
        val reactionMessages = arrayListOf<ReactionMessage>()
        result.stickers.forEach {
            if (!ListUtil.isEmpty(it.clients)) {
                val clientList: CopyOnWriteArrayList<ReactionMessageClient> = CopyOnWriteArrayList()
                if (!ListUtil.isEmpty(it.clients)) {
                    // The Emoji entry's id is the sticker string's hashCode as decimal text, and
                    // both of its name fields hold the sticker itself.
                    clientList.add(
                            ReactionMessageClient(
                                    userId = it.sticker.hashCode().toString(),
                                    type = "Emoji",
                                    myName = it.sticker,
                                    myNameTw = it.sticker
                            )
                    )
                }

                it.clients.forEach {
                    clientList.add(ReactionMessageClient(
                            userId = it.userId,
                            messageId = it.reactionMessageId,
                            type = "User",
                            myName = getClientName(it.name),
                            avatar = it.avatar,
                            myNameTw = getClientTwName(it.name)
                    ))

                }
                val reactionMessage = ReactionMessage(
                        result.msg.messageId,
                        it.sticker,
                        clientList)
                reactionMessages.add(reactionMessage)
            }
        }

        return reactionMessages
    }

    private fun getClientName (name: String): String {
        return try {
            // A name like {"name":"A","tw":"B"} yields "A", and a JSON object with no name key
            // yields an empty string. Text that is not a JSON object throws and is returned
            // unchanged.
            JSONObject(name).optString("name")
        } catch (t: Throwable) {
            name
        }
    }

    /**
     * Parses the same way as getClientName but reads the tw key.
     */
    private fun getClientTwName (name: String): String {
        return try {
            JSONObject(name).optString("tw")
        } catch (t: Throwable) {
            name
        }
    }
}
