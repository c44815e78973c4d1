/*
 * A sticker sent into a chat. Built-in stickers (body type STICKER) are drawn from the app's assets
 * by theme and sticker name; album stickers (body type FACE) are fetched from the sticker album
 * URL, filled with the album (theme) and the sticker name. Its body holds the names, the size, the
 * GIF flag and an optional media id beside the shared chat keys.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat

import android.content.Context
import com.google.gson.annotations.Expose
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import java.util.UUID

class StickerChatMessage : ChatPostMessage() {

    /**
     * Optional display name; getChatBody leaves the "name" key out when it is null.
     */
    @Expose
    var name: String? = null

    /**
     * The theme (album) the sticker belongs to.
     */
    @Expose
    @JvmField
    var themeName: String? = null

    /**
     * Kept non-null: the setter, the JSON reader and newSendStickerMessage all turn null into "",
     * so "sticker_name" is always in the body.
     */
    @Expose
    @JvmField
    var stickerName: String = ""

    @Expose
    var width: Int = 0

    @Expose
    var height: Int = 0

    @Expose
    var isGif: Boolean = false

    /**
     * Optional; returned by getMediaId and left out of the body when null.
     */
    @Expose
    @JvmField
    var mediaId: String? = null

    override fun getMediaId(): String? = mediaId

    fun setMediaId(mediaId: String?) {
        this.mediaId = mediaId
    }

    /**
     * Every new instance starts with body type Face, a fresh random delivery id and the current
     * time; both the JSON reader and the send factory start from this.
     */
    init {
        deliveryTime = System.currentTimeMillis()
        deliveryId = UUID.randomUUID().toString()
        mBodyType = BodyType.Face
    }

    fun getThemeName(): String? = themeName

    fun setThemeName(themeName: String?) {
        this.themeName = themeName
    }

    fun getStickerName(): String = stickerName

    /**
     * Null becomes "" to keep stickerName non-null.
     */
    fun setStickerName(stickerName: String?) {
        this.stickerName = stickerName ?: ""
    }

    /**
     * The sticker's image URL: urlFormat takes the album, the sticker name and the access token.
     */
    fun getChatStickerUrl(context: Context?, urlFormat: String): String {
        // Arguments go in order album, sticker name, token; a null album gives "" and a null
        // context gives "" for the token, so with format "%s/%s?t=%s", no album, "a.gif" and no
        // context the result is "/a.gif?t=".
        return String.format(urlFormat, themeName ?: "", stickerName,
            context?.let { com.selnotro.atwork.infrastructure.shared.LoginUserInfo.getInstance().getLoginUserAccessToken(it) } ?: "")
    }

    /**
     * The sticker_name, width, height and is_gif keys are always written; name, theme_name and
     * media_id only when non-null; setBasicChatBody then adds the shared chat keys.
     */
    override fun getChatBody(): Map<String, Any> {
        val body = HashMap<String, Any>()
        name?.let { body[NAME] = it }
        themeName?.let { body[THEME_NAME] = it }
        body[STICKER_NAME] = stickerName
        body[WIDTH] = width
        body[HEIGHT] = height
        body[IS_GIF] = isGif
        mediaId?.let { body[MEDIA_ID] = it }
        setBasicChatBody(body)
        return body
    }

    override fun getChatType(): ChatType = ChatType.STICKER

    /**
     * The same fixed label stands for every sticker in the session list.
     */
    override fun getSessionShowTitle(): String = "[表情]"

    /**
     * Stickers add no text to search.
     */
    override fun getSearchAbleString(): String = ""

    companion object {
        const val NAME = "name"
        const val THEME_NAME = "theme_name"
        const val STICKER_NAME = "sticker_name"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val IS_GIF = "is_gif"
        const val MEDIA_ID = "media_id"

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getStickerChatMessageFromJson(map: Map<String, Any>): StickerChatMessage {
            val message = StickerChatMessage()
            message.initPostTypeMessageValue(map)
            val body = map[PostTypeMessage.BODY] as Map<String, Any>?
            message.initChatTypeMessageValue(body)
            if (body != null) {
                message.name = PostTypeMessage.getString(body, NAME)
                message.themeName = PostTypeMessage.getString(body, THEME_NAME)
                // A missing sticker name is read as "" to keep the field non-null.
                message.stickerName = PostTypeMessage.getString(body, STICKER_NAME) ?: ""
                message.width = PostTypeMessage.getInt(body, WIDTH)
                message.height = PostTypeMessage.getInt(body, HEIGHT)
                message.isGif = PostTypeMessage.getBoolean(body, IS_GIF)
                message.mediaId = PostTypeMessage.getString(body, MEDIA_ID)
            }
            return message
        }

        /**
         * An album sticker from the current user to the given chat, ready to send. The sticker is a
         * GIF when its name ends in ".gif".
         */
        fun newSendStickerMessage(context: Context, themeName: String?, stickerName: String?, name: String?, width: Int, height: Int,
                                  to: String?, toDomain: String?, participantType: ParticipantType?, orgId: String?,
                                  showListItem: ShowListItem?, burn: Boolean, readTime: Long, deletionOn: Long,
                                  bingCreatorId: String?): StickerChatMessage {
            val message = StickerChatMessage()
            message.themeName = themeName
            message.stickerName = stickerName ?: ""
            message.name = name
            message.width = width
            message.height = height
            // Case-insensitive suffix check: "smile.GIF" gives true, "smile.png" false, and a null
            // name (stored as "") false.
            message.isGif = message.stickerName.endsWith(".gif", true)
            message.to = to
            message.mToDomain = toDomain
            message.mToType = participantType
            message.mOrgId = orgId
            message.mBingCreatorId = bingCreatorId
            // Marked as sent by this user, still sending, and already read.
            message.chatSendType = ChatSendType.SENDER
            message.chatStatus = ChatStatus.Sending
            message.read = ReadStatus.AbsolutelyRead
            // The display name and avatar are copied only when a show item is given; otherwise
            // they keep their defaults.
            if (showListItem != null) {
                message.mDisplayName = showListItem.title
                message.mDisplayAvatar = showListItem.avatar
            }
            // Without burn no BurnInfo is attached and the deletion fields stay unset.
            if (burn) {
                message.mBurnInfo = BurnInfo().apply { mReadTime = readTime }
                message.mDeletionPolicy = "LOGICAL"
                message.mDeletionOn = deletionOn
            }
            // Sender info is built last, after every other field is set.
            message.buildSenderInfo(context)
            return message
        }
    }
}
