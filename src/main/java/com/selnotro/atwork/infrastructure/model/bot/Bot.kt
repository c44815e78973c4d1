/*
 * A parcelable bot record mapped from snake_case JSON keys, which reads its id, names, avatar and
 * owner through the nested botInfo instead of storing them twice. Client-side fields such as
 * select, titleContent, sourceApp and botCommandBearer hold UI and command state. Command lookups
 * go to botCommandBearer per participant type, and equality and hashing use only id.
 */
package com.selnotro.atwork.infrastructure.model.bot

import android.os.Parcelable
import com.velbevan.ktx.collection.isNotNullAndEmpty
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bot(
    @SerializedName("settings_id")
    var settingsId: SettingsId? = null,

    @SerializedName("conversation")
    var conversation: Conversation? = null,

    @SerializedName("source")
    var source: Source? = null,

    @SerializedName("target")
    var target: Target? = null,

    @SerializedName("bot")
    var botInfo: BotInfo = BotInfo(),

    @SerializedName("conversation_participants")
    var conversationParticipants: ArrayList<String>? = null,

    @SerializedName("security_settings")
    var securitySettings: BotSecuritySettings? = null,

    @SerializedName("sort")
    var sort: Int = -1,

    @SerializedName("disabled")
    var disabled: Boolean = true,

    @SerializedName("create_time")
    var createTime: Long = -1,

    @SerializedName("modify_time")
    var modifyTime: Long = -1,

    @SerializedName("webhook")
    var webhook: String = "",

    var titleContent: String? = null,

    var select: Boolean = false,

    var botCommandBearer: BotCommandBearer? = null,

    var sourceApp: App? = null,

    var webhookBotEnter: Boolean = false
) : Parcelable {

    /**
     * Every read goes to botInfo, so replacing botInfo changes this bot's id, and with it its
     * equality and hash.
     */
    val id: String
        get() = botInfo.id

    val name: String
        get() = botInfo.name ?: ""

    val enName: String?
        get() = botInfo.enName

    val pinyin: String?
        get() = botInfo.pinyin

    val initial: String?
        get() = botInfo.initial

    val avatar: String?
        get() = botInfo.avatar

    /**
     * Taken from the owner's ownerId; null when botInfo has no owner.
     */
    val orgCode: String?
        get() = botInfo.owner?.ownerId


    fun getConversationCommands(participantType: ParticipantType): List<BotCommand>? {
        return botCommandBearer?.getConversationCommands(participantType)
    }

    fun havingConversationCommands(participantType: ParticipantType): Boolean {
        return getConversationCommands(participantType).isNotNullAndEmpty()
    }

    /**
     * Returns botCommandBearer only when it yields at least one command for this participant type;
     * a null bearer or an empty list both give null.
     */
    fun getConversationBotCommandBearerHavingCommands(participantType: ParticipantType): BotCommandBearer? {
        val commands = getConversationCommands(participantType)

        return if (commands.isNullOrEmpty()) {
            return null
        } else botCommandBearer
    }

    fun isWebhookBot(): Boolean {
        // The comparison ignores case, so "Webhook" and "WEBHOOK" also match.
        return "webhook".equals(botInfo.type, true)
    }

    fun isTransformFromApp(): Boolean {
        return sourceApp != null
    }

    companion object {

        /**
         * Every field takes its default: an empty BotInfo, disabled true, sort and times -1, and
         * an empty webhook.
         */
        fun buildBotNothing(): Bot {
            return Bot()
        }


    }

    /**
     * Only id is compared, so two bots with the same bot id are equal even when other fields
     * differ; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Bot) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
