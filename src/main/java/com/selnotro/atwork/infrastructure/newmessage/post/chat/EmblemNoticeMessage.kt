/*
 * Models a chat message of type EMBLEM_NOTICE whose badge, badge avatar, display flag and
 * operation fields are filled by Gson from the JSON body. The companion factory deserialises the
 * body through a Gson round trip, stores the raw map and runs the base post and chat initialisers.
 * It then re-reads display_badge from the body as a string. Constructing an instance stamps the
 * current time and a random UUID as its delivery time and id. Its outgoing chat body holds only
 * the parent's basic fields.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat

import com.selnotro.atwork.infrastructure.model.user.EmblemInfo
import com.selnotro.atwork.infrastructure.model.user.PortraitInfo
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

class EmblemNoticeMessage : ChatPostMessage(){

    @SerializedName("badge")
    @Expose
    var emblemInfo: EmblemInfo? = null

    @SerializedName("badge_avatar")
    @Expose
    var portraitInfo: PortraitInfo? = null


    @SerializedName("display_badge")
    @Expose
    var displayable: Boolean? = true

    @SerializedName("operation")
    @Expose
    var operation: String? = ""

    init {
        deliveryTime = TimeUtil.getCurrentTimeInMillis()
        deliveryId = UUID.randomUUID().toString()
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun getChatBody(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            setBasicChatBody(this)
        }
    }

    override fun getChatType(): ChatType {
        return ChatType.EMBLEM_NOTICE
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

    companion object {
        fun getEmblemNoticeMessageFromJson(jsonMap: Map<String, Any>): PostTypeMessage {
            val gson = Gson()
            // Re-serialising the body map lets Gson match badge, badge_avatar, display_badge and
            // operation to the annotated fields by their serialized names.
            val jsonMapStr = gson.toJson(jsonMap["body"])
            val message = gson.fromJson(jsonMapStr, EmblemNoticeMessage::class.java)

            message.originalRawMessageData = jsonMap

            message.initPostTypeMessageValue(jsonMap)

            // The cast is non-null, so the body has to be a map here.
            val mapBody = jsonMap["body"] as Map<String, Any>
            message.initChatTypeMessageValue(mapBody)

            if (mapBody.containsKey("display_badge")) {
                // The value must be a String. toBoolean is true only for "true" in any case, so
                // "yes" gives false, and a JSON boolean fails the cast.
                message.displayable = (mapBody["display_badge"] as String).toBoolean()
            }

            return message
        }
    }


}
