/*
 * Models a Bing record that Gson fills from snake_case JSON keys, sends between Android components
 * as a Parcelable and shows in lists as a ShowListItem. Per-user state such as star, confirmation
 * and last read time is kept on the member entry whose id matches the logged-in user, not on the
 * Bing itself. That entry is looked up again on every call, so those getters return defaults and
 * the setters do nothing when the user is not in members. Extra strings live in metadata and are
 * read through the MetadataTag keys. writeToParcel and CREATOR must handle the fields in the same
 * order.
 */
package com.w6s.module.bing.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.SourceType
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so a Bing can be built empty. delayTrigger and
 * remindTrigger default to -1 rather than 0, and bingCardType has no JSON key, so Gson never fills
 * it.
 */
class Bing(
    @SerializedName("attachments")
    var attachments: ArrayList<BingAttachment> = arrayListOf(),
    @SerializedName("bing_domain")
    var bingDomain: String = "",
    @SerializedName("bing_id")
    var bingId: String = "",
    @SerializedName("bing_time")
    var bingTime: Long = 0L,
    @SerializedName("channel")
    var channel: String = "",
    @SerializedName("close_time")
    var closeTime: Long = 0L,
    @SerializedName("closed")
    var closed: Boolean = false,
    @SerializedName("content")
    var content: BingContent = BingContent(),
    @SerializedName("content_type")
    var contentType: String = "",
    @SerializedName("conversation")
    var conversation: BingConversation = BingConversation(),
    @SerializedName("create_time")
    var createTime: Long = 0L,
    @SerializedName("hyperlinks")
    var hyperlinks: ArrayList<BingHyperlink> = arrayListOf(),
    @SerializedName("members")
    var members: ArrayList<BingMember> = arrayListOf(),
    @SerializedName("metadata")
    var metadata: HashMap<String, String> = hashMapOf(),
    @SerializedName("modify_time")
    var modifyTime: Long = 0L,
    @SerializedName("owner")
    var owner: BingOwner = BingOwner(),
    @SerializedName("reply_policy")
    var replyPolicy: String = "",
    @SerializedName("reply_time")
    var replyTime: Long = 0L,
    @SerializedName("reply_count")
    var replyCount: Int = 0,
    @SerializedName("delay_trigger")
    var delayTrigger: Long = -1L,
    @SerializedName("remind_trigger")
    var remindTrigger: Long = -1,
    var bingCardType: Int = 0

): ShowListItem, Parcelable {

    var selected = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Bing> {
            // Reads values back in exactly the order writeToParcel writes them and passes them by
            // position to the constructor. Adding, removing or reordering a field on one side
            // without the other shifts every later read.
            override fun createFromParcel(parcel: Parcel): Bing {
                // Each list is stored as a count followed by that many items. For example, a count
                // of 2 makes repeat call BingAttachment.CREATOR twice before the next field is
                // read.
                return Bing(
                    parcel.readInt().let { size ->
                        ArrayList<BingAttachment>(size).apply {
                            repeat(size) { add(parcelableCreator<BingAttachment>().createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcelableCreator<BingContent>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcelableCreator<BingConversation>().createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readInt().let { size ->
                        ArrayList<BingHyperlink>(size).apply {
                            repeat(size) { add(parcelableCreator<BingHyperlink>().createFromParcel(parcel)) }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<BingMember>(size).apply {
                            repeat(size) { add(parcelableCreator<BingMember>().createFromParcel(parcel)) }
                        }
                    },
                    HashMap<String, String>().apply {
                        // parcel.readInt() is evaluated once, when the range is built, and gives
                        // the number of key/value pairs that follow. A null key or value read back
                        // becomes an empty string, so a second null key would overwrite the first.
                        for (i in 0 until parcel.readInt()) {
                            val key = parcel.readString().orEmpty()
                            val value = parcel.readString().orEmpty()
                            put(key, value)
                        }
                    },
                    parcel.readLong(),
                    parcelableCreator<BingOwner>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt()
                    )
            }

            override fun newArray(size: Int): Array<Bing?> {
                return arrayOfNulls(size)
            }

        }
    }



    fun isTextBing() = contentType.equals(Type.TEXT, true)

    fun getOwnerId() = owner.id

    fun getOwnerDomainId() = AtworkConfig.DOMAIN_ID

    fun isBingCreator() = User.isYou(appContext, owner.id)

    fun getMyBingName() = metadata[MetadataTag.MY_NAME].orEmpty()

    fun getMyAvatar() = metadata[MetadataTag.MY_AVATAR].orEmpty()

    fun getDiscussionName() = metadata[MetadataTag.DISCUSSION_NAME].orEmpty()

    // Returns true only when discussion_scope is exactly "1". A missing key, an empty string or
    // any other value gives false.
    fun isDiscussionGlobalScope(): Boolean {
        // metadata 中的 discussion_scope 可能为空
        val discussionScope = metadata[MetadataTag.DISCUSSION_SCOPE]
        if (TextUtils.isEmpty(discussionScope)) {
            return false
        }
        return "1" == discussionScope
    }

    // Derives the source type from conversation.type by its name.
    fun getSourceType() = SourceType.valueOf(conversation.type)

    fun getSourceId() = conversation.id

    // Defaults to false when the logged-in user has no member entry, and setStar does nothing in
    // that case.
    fun isStarred() = foundMeInMembers()?.starred ?: false

    fun setStar(isStar: Boolean) {
        foundMeInMembers()?.starred = isStar
    }

    fun isConfirmed() = foundMeInMembers()?.confirmed ?: false

    fun setConfirmed(isConfirmed: Boolean){
        foundMeInMembers()?.confirmed = isConfirmed
    }

    // The Bing counts as read only when the user's lastReadTime is later than replyTime. For
    // example, 1000 > 900 is read. A user who is not a member falls back to -1, which is not read
    // for any replyTime of -1 or more.
    fun isRead() = (foundMeInMembers()?.lastReadTime ?: -1L) > replyTime

    fun markAsRead() {
        foundMeInMembers()?.lastReadTime = TimeUtil.getCurrentTimeInMillis()
    }

    // 标注确认
    fun markAsConfirm() {
        foundMeInMembers()?.confirmed = true
        foundMeInMembers()?.confirmTime = TimeUtil.getCurrentTimeInMillis()
    }


    fun getMessageId() = metadata[MetadataTag.MESSAGE_ID]

    // True only for someone other than the creator while delayTrigger is now or later. With the
    // default delayTrigger of -1, it is always false.
    fun isBingNotStar() = !isBingCreator() && delayTrigger >= TimeUtil.getCurrentTimeInMillis()


    // Keeps non-owner members who confirmed, plus the logged-in user even if that user has not
    // confirmed, with the latest confirmTime first. Together with getUnConfirmList it splits all
    // members whose role is not BING_OWNER, compared case-insensitively. The infix and/or
    // operators evaluate both sides, so User.isYou runs for every member.
    fun getConfirmList() =
        members
            .filter {
                (it.confirmed or User.isYou(appContext, it.memberId.memberId)) and !it.role.equals(MetadataTag.BING_OWNER, true)
            }
            .sortedByDescending { it.confirmTime }
            .toMutableList()

    fun getUnConfirmList() = members.filter {
        !it.confirmed and !User.isYou(appContext, it.memberId.memberId) and !it.role.equals(MetadataTag.BING_OWNER, true)
    }.toMutableList()

    fun isUnicast() = replyPolicy == MetadataTag.BING_UNICAST

    // A replyTime of -1 means no reply yet, and a missing member entry also returns false.
    // Otherwise a lastReadTime of 500 against a replyTime of 800 reports a new reply.
    fun newReply(): Boolean { return if (replyTime == -1L)  false else  (foundMeInMembers()?.lastReadTime ?: return false) < replyTime }


    // Matches on BingMember.id, while the confirm lists identify the user through
    // memberId.memberId.
    private fun foundMeInMembers(): BingMember? {
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(appContext)
        return members.find { it.id == loginUserId }
    }

    // For list display, the title is the Bing's text content whatever the locale, and getId below
    // returns the owner's id rather than bingId.
    override fun getTitle() = content.content

    override fun getTitleI18n(context: Context?) = content.content

    override fun getTitlePinyin() = ""

    override fun getInfo() = ""

    override fun getId() = owner.id

    fun getDiscussionId() = ""

    override fun getDomainId() = bingDomain

    fun isAppType() = "App".equals(conversation.type, true)

    override fun getAvatar() = ""

    override fun isOnline() = true

    override fun isSelect() = false

    override fun select(isSelect: Boolean) {

    }

    override fun getStatus() = ""

    override fun getReadTime() = -1L

    override fun getParticipantTitle() = ""

    override fun getPhone() = ""

    override fun describeContents() = 0

    // The closed flag is written as an int, 1 or 0. Every list and the metadata map are preceded
    // by their size so that CREATOR knows how many entries to read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attachments.size)
        for (attachment in attachments) {
            attachment.writeToParcel(parcel, flags)
        }
        parcel.writeString(bingDomain)
        parcel.writeString(bingId)
        parcel.writeLong(bingTime)
        parcel.writeString(channel)
        parcel.writeLong(closeTime)
        parcel.writeInt(if (closed) 1 else 0)
        content.writeToParcel(parcel, flags)
        parcel.writeString(contentType)
        conversation.writeToParcel(parcel, flags)
        parcel.writeLong(createTime)
        parcel.writeInt(hyperlinks.size)
        for (hyperlink in hyperlinks) {
            hyperlink.writeToParcel(parcel, flags)
        }
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
        parcel.writeInt(metadata.size)
        for ((key, value) in metadata) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeLong(modifyTime)
        owner.writeToParcel(parcel, flags)
        parcel.writeString(replyPolicy)
        parcel.writeLong(replyTime)
        parcel.writeInt(replyCount)
        parcel.writeLong(delayTrigger)
        parcel.writeLong(remindTrigger)
        parcel.writeInt(bingCardType)
    }

}


object Type {

    const val TEXT = "TEXT"

}

object MetadataTag {

    // 当前Bing的群名
    const val DISCUSSION_NAME = "discussion_name"

    // 当前Bing来自群组，群消息的id
    const val MESSAGE_ID = "message_id"

    const val BING_OWNER = "o"

    const val BING_UNICAST = "unicast" // 单播

    const val MY_NAME = "my_name"

    const val MY_AVATAR = "my_avatar"

    const val DISCUSSION_SCOPE = "discussion_scope"
}
