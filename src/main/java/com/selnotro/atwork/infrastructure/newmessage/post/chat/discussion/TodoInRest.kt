package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.LinkedList

class TodoInRest(
    @field:Expose
    @field:SerializedName("source")
    var source: TodoSource = TodoSource(),

    @field:Expose
    @field:SerializedName("participants")
    var doneParticipantIds: List<TodoParticipant> = ArrayList(),

    @field:Expose
    @field:SerializedName("attributes")
    var attrs: ArrayList<LinkedHashMap<String, String>> = arrayListOf(),

    @field:Expose
    @field:SerializedName("disabled")
    var disabled: Boolean = true,

    @field:Expose
    @field:SerializedName("owner")
    var owner: TodoOwner = TodoOwner(),

    @field:Expose
    @field:SerializedName("keeper")
    var keeper: TodoKeeper = TodoKeeper(),

    @field:Expose
    @field:SerializedName("todo_id")
    var todoId: TodoId = TodoId(),

    @field:Expose
    @field:SerializedName("in_progress_participants")
    var inProgressParticipants: LinkedList<TodoParticipant> = LinkedList(),

    @field:Expose
    @field:SerializedName("done_participants")
    var doneParticipants: LinkedList<TodoParticipant> = LinkedList(),

    @field:Expose
    @field:SerializedName("create_time")
    var createTime: Long = -1,

    @field:Expose
    @field:SerializedName("modify_time")
    var modifyTime: Long = -1
) : Parcelable, Serializable {

    /**
     * chatId, operationType and operationTime are body properties, not constructor parameters;
     * writeToParcel does not write them, so a copy rebuilt from a Parcel has them at their
     * defaults.
     */
    @Expose
    var chatId: String = ""

    @Expose
    var operationType: Int = 0

    @Expose
    var operationTime = -1L

    /**
     * A value of -1 means no explicit count has been set; see the doneCount getter for how it is
     * used.
     */
    private var _doneCount = -1

    /**
     * The count is resolved in three steps: an explicit value above zero wins, then a positive
     * "done_count" attribute, then the size of doneParticipantIds. For example, with nothing set
     * and attrs holding done_count "3", the result is 3. If the attribute is "0", the size of the
     * list is used. Setting the count to 0 or below never overrides.
     */
    var doneCount: Int
        get() {
            //最后覆盖
            if (_doneCount > 0) {
                return _doneCount
            }

            //优先使用attr中的值
            if (getDoneCountFromAttrs() > 0) {
                // The attributes are scanned a second time here; the lookup has no side effects,
                // so the result matches the check above.
                return getDoneCountFromAttrs()
            }

            return doneParticipantIds.size
        }
        set(value) {
            _doneCount = value
        }

    /**
     * Uses the first map whose "name" is "done_count". A missing entry, missing value or
     * non-numeric value gives -1, which callers treat as absent.
     */
    fun getDoneCountFromAttrs(): Int {
        attrs.find {
            it["name"] == "done_count"
        }?.let {
            return it["value"]?.toIntOrNull() ?: -1
        }

        return -1
    }

    /**
     * Each check tests one exact operationType code; the default of 0 matches none of them.
     */
    fun isReadyToDone() = TODO_OPERATION_TYPE_READY_TO_DONE == operationType
    fun isDone() = TODO_OPERATION_TYPE_DONE == operationType
    fun isDeleted() = TODO_OPERATION_TYPE_DELETED == operationType

    fun asTodo(): Todo {
        val result = Todo()
        doneParticipantIds.forEach {
            result.doneParticipantIds.add(it.id.participantId)
        }

        result.attrs = attrs
        result.chatId = chatId
        result.createTime = createTime
        result.disabled = disabled
        result.doneCount = doneCount
        result.doneParticipants = doneParticipants
        result.inProgressParticipants = inProgressParticipants
        result.keeper = keeper
        result.modifyTime = modifyTime
        result.operationTime = operationTime
        result.operationType = operationType
        result.owner = owner
        result.attrs = attrs
        result.source = source
        result.todoId = todoId

        return result
    }

    /**
     * Compares the keeper's id with the id of the user currently logged in, so the answer depends
     * on the current session.
     */
    fun isMyTodo(): Boolean {
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(appContext)
        return keeper.keeperId == loginUserId
    }

    //======Todo消息类型===============
    fun getRelationDeliveryId(): String {
        // Returns "" when neither metadata list has a non-empty "delivery_id".
        return getValueFormAttrsByName("delivery_id")
    }

    fun getBodyType(): String {
        return getValueFormAttrsByName("body_type")
    }

    fun getBodyData(): String {
        return getValueFormAttrsByName("body")
    }

    /**
     * Share messages show the summary for vote links and the title otherwise. For note messages,
     * the session title is also written back into source.sourceContent as a side effect. When no
     * message can be built, the stored source content is used.
     */
    fun getTodoShowInFeature(): String {
        val chatBaseMessage = parseTodoToFakeMsg() ?: return source.sourceContent

        return when (chatBaseMessage) {
            is ShareChatMessage -> {
                if (chatBaseMessage.isVoteUrl()) {
                    chatBaseMessage.mLinkShareBody?.mSummary.orEmpty()
                } else {
                    chatBaseMessage.mLinkShareBody?.mTitle.orEmpty()
                }
            }
            is DiscussionNoteMessage -> {
                source.sourceContent = chatBaseMessage.sessionShowTitle
                chatBaseMessage.sessionShowTitle
            }
            else -> {
                //其他类型使用默认内容
                source.sourceContent
            }
        }
    }

    /**
     * A null result from here, or from the body-type dispatch for an unknown type, sends callers
     * to their default text or an empty avatar.
     */
    fun parseTodoToFakeMsg(): ChatPostMessage? {
        val bodyType = getBodyType()
        if (!TextUtils.isEmpty(bodyType) && ListUtil.isEmpty(source.metaData) && ListUtil.isEmpty(source.sourceMetaData)) {
            return null
        }
        return doParseTodoToFakeMsg(bodyType)
    }

    private fun doParseTodoToFakeMsg(bodyType: String?): ChatPostMessage? {
        // Any Throwable from parsing, such as malformed JSON or a failed cast of a body field, is
        // logged and replaced by the Poll fallback.
        val chatBaseMessage: ChatPostMessage? = try {
            doParseTodoToFakeMsgByBodyType(bodyType)
        } catch (e: Throwable) {
            Logger.e("[todo]", "todo 转消息异常 ——> " + Log.getStackTraceString(e))
            doParseTodoFakeMsgFallback()
        }

        // The delivery id is applied again after either path, so fallback messages carry it too; a
        // null message is skipped.
        chatBaseMessage?.deliveryId = getRelationDeliveryId()
        return chatBaseMessage
    }

    private fun doParseTodoToFakeMsgByBodyType(bodyType: String?): ChatPostMessage? {
        // "DISCUSSION_NOTICE" and "NOTICE" share one builder. Any other value, including "", gives
        // null without trying the fallback.
        return when (bodyType) {
            "DISCUSSION_NOTICE", "NOTICE" -> {
                parseNoticeMessage()
            }
            "DISCUSSION_NOTE" -> {
                parseNoteMessage()
            }
            "SHARE" -> {
                parseShareMessage()
            }
            else -> {
                null
            }
        }
    }

    /**
     * Only a source type equal to "Poll", ignoring case, produces a message. Its link is the vote
     * join URL with poll_id taken from sourceId, discussion_id taken from ownerId, and
     * w6s_url_source set to "vote". Any other type returns null.
     */
    private fun doParseTodoFakeMsgFallback(): ShareChatMessage? {
        //Poll 类型兜底生成投票分享消息
        val type = source.sourceType
        var result: ShareChatMessage? = null

        if ("Poll".equals(type, ignoreCase = true)) {
            result = ShareChatMessage().apply {
                deliveryId = getRelationDeliveryId()
                mShareType = ShareChatMessage.ShareType.Link.toString()
                mArticleItem.url = UrlHandleHelper.addParams(AtworkConfig.VOTE_CONFIG.joinUrl, hashMapOf(
                    "poll_id" to this@TodoInRest.source.sourceId,
                    "discussion_id" to owner.ownerId,
                    "w6s_url_source" to "vote"
                ))
            }
        }

        return result
    }

    /**
     * Vote shares and discussion messages map to fixed skin icon references. Other shares use the
     * avatar from their link body, and unknown types give "".
     */
    fun getTodoAvatar(): String {
        val chatBaseMessage = parseTodoToFakeMsg() ?: return ""
        return when (chatBaseMessage) {
            is DiscussionNoteMessage -> "icf://w6s_skin_icf_todo_label_discussion_note"
            is DiscussionNoticeMessage -> "icf://w6s_skin_icf_todo_label_discussion_announcement"
            is ShareChatMessage -> {
                if (chatBaseMessage.isVoteUrl()) {
                    "icf://w6s_skin_icf_todo_label_vote"
                } else {
                    chatBaseMessage.mLinkShareBody.mAvatar
                }
            }
            else -> ""
        }
    }

    /**
     * A notice carries only the source content as its text; the body JSON is not read.
     */
    private fun parseNoticeMessage(): DiscussionNoticeMessage {
        return DiscussionNoticeMessage().apply {
            deliveryId = getRelationDeliveryId()
            text = this@TodoInRest.source.sourceContent
        }
    }

    private fun parseShareMessage(): ShareChatMessage {
        val chatBaseMessage = ShareChatMessage().apply {
            deliveryId = getRelationDeliveryId()
        }

        // Gson parses the body into a generic map whose nested objects are LinkedTreeMaps. That is
        // why "share_message" is turned back into JSON and parsed again as LinkShareBody. A
        // missing or wrongly typed key throws, and the caller's catch handles it.
        val musicHashMap: HashMap<String, Any> = Gson().fromJson(getBodyData(), object : TypeToken<HashMap<String, Any>>() {}.type)
        chatBaseMessage.run {
            mDisplayAvatar = musicHashMap["display_avatar"] as String?
            mMyName = musicHashMap["my_name"] as String?
            mShareType = musicHashMap["share_type"] as String?
            mLinkShareBody = Gson().fromJson(Gson().toJson(musicHashMap["share_message"] as LinkedTreeMap<*, *>), ShareChatMessage.LinkShareBody::class.java)
            // The article item mirrors the link body so that code reading either field sees the
            // same title, URL, cover and summary.
            mArticleItem.title = mLinkShareBody.mTitle
            mArticleItem.url = mLinkShareBody.mUrl
            mArticleItem.mCoverUrl = mLinkShareBody.mAvatar
            mArticleItem.summary = mLinkShareBody.mSummary
            //替换链接中的投票id占位符
            if (isShareLinkType()) {
                // For example, a URL ending in "id={{poll_id}}" with sourceId "p1" becomes
                // "id=p1". The replacement is made only when the message is a link share.
                mArticleItem.url = mArticleItem.url.replace("{{poll_id}}", this@TodoInRest.source.sourceId)
            }
        }
        return chatBaseMessage
    }

    private fun parseNoteMessage(): DiscussionNoteMessage {
        val chatBaseMessage = DiscussionNoteMessage().apply {
            deliveryId = getRelationDeliveryId()
        }

        // This follows the same re-serialize pattern as shares. The contents and selves arrays are
        // parsed again with the full generic type of their target properties.
        val map: HashMap<String, Any> = Gson().fromJson(getBodyData(), object : TypeToken<HashMap<String, Any>>() {}.type)
        chatBaseMessage.apply {
            creator = Gson().fromJson(Gson().toJson(map["creator"] as LinkedTreeMap<*, *>), NoteCreator::class.java)
            contents = Gson().fromJsonByTypeToken(Gson().toJson(map["contents"] as ArrayList<*>))
            note = Gson().fromJson(Gson().toJson(map["note"] as LinkedTreeMap<*, *>), Note::class.java)
            selves = Gson().fromJsonByTypeToken(Gson().toJson(map["selves"] as ArrayList<*>))
        }
        return chatBaseMessage
    }

    //按目标属性的完整泛型类型反序列化
    private inline fun <reified T> Gson.fromJsonByTypeToken(json: String): T {
        // Because the function is inline, the reified T is captured in an anonymous TypeToken
        // subclass. Gson therefore sees element types such as a typed list, not a raw list.
        return fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Every element of both metadata lists must be a HashMap, or the cast throws. A non-empty
     * value in metaData wins; otherwise sourceMetaData is tried. For example, if metaData has
     * body_type = "" and sourceMetaData has "SHARE", the result is "SHARE".
     */
    private fun getValueFormAttrsByName(attrName: String): String {
        //优先从metaData中取值
        var attr = source.metaData.find { (it as HashMap<*, *>)["name"] == attrName } as HashMap<*, *>?
        var result = if (attr != null && attr.isNotEmpty()) attr["value"] as String? ?: "" else ""

        //按照attr的优先级高于sourceMetaData，因此取不到再去sourceMetaData
        if (!TextUtils.isEmpty(result)) {
            return result
        }

        attr = source.sourceMetaData.find { (it as HashMap<*, *>)["name"] == attrName } as HashMap<*, *>?

        if (attr != null && attr.isNotEmpty()) {
            result = attr["value"] as String? ?: ""
        }

        return result

    }

    override fun describeContents() = 0

    /**
     * Each list is written as its size followed by its items. Each attribute map is written as its
     * entry count followed by key and value pairs. The flag is stored as 1 or 0. The two
     * participant lists go through Java serialization. Creator reads in this exact order, so both
     * must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        source.writeToParcel(out, flags)

        val doneParticipantIdsSize = doneParticipantIds.size
        out.writeInt(doneParticipantIdsSize)
        doneParticipantIds.forEach {
            it.writeToParcel(out, flags)
        }

        val attrsSize = attrs.size
        out.writeInt(attrsSize)

        attrs.forEach { attrItem ->
            val size = attrItem.size
            out.writeInt(size)

            attrItem.entries.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }
        out.writeInt(if (disabled) 1 else 0)
        owner.writeToParcel(out, flags)
        keeper.writeToParcel(out, flags)
        todoId.writeToParcel(out, flags)
        out.writeSerializable(inProgressParticipants)
        out.writeSerializable(doneParticipants)
        out.writeLong(createTime)
        out.writeLong(modifyTime)
        out.writeInt(_doneCount)
    }

    class Creator : Parcelable.Creator<TodoInRest> {
        override fun createFromParcel(parcel: Parcel): TodoInRest {
            val source = TodoSource.CREATOR.createFromParcel(parcel)

            val doneParticipantIdsSize = parcel.readInt()
            val doneParticipantIds = ArrayList<TodoParticipant>(doneParticipantIdsSize).apply {
                (0 until doneParticipantIdsSize).forEach { _ ->
                    add(TodoParticipant.CREATOR.createFromParcel(parcel))
                }
            }

            val attrsSize = parcel.readInt()
            val attrs: ArrayList<LinkedHashMap<String, String>> = ArrayList(attrsSize)
            (0 until attrsSize).forEach { _ ->
                val size = parcel.readInt()
                // Each map is sized from the count that was written, and its entries are read back
                // as key and value pairs in the order they were written.
                val item = LinkedHashMap<String, String>(size).apply {
                    (0 until size).forEach { _ ->
                        put(parcel.readString(), parcel.readString())
                    }
                }
                attrs.add(item)
            }

            // The flag was written as 1 or 0; any non-zero value reads as true.
            val disabled = parcel.readInt() != 0

            return TodoInRest(
                source = source,
                doneParticipantIds = doneParticipantIds,
                attrs = attrs,
                disabled = disabled,
                owner = TodoOwner.CREATOR.createFromParcel(parcel),
                keeper = TodoKeeper.CREATOR.createFromParcel(parcel),
                todoId = TodoId.CREATOR.createFromParcel(parcel),
                inProgressParticipants = parcel.readSerializable() as LinkedList<TodoParticipant>,
                doneParticipants = parcel.readSerializable() as LinkedList<TodoParticipant>,
                createTime = parcel.readLong(),
                modifyTime = parcel.readLong()
            ).apply {
                doneCount = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<TodoInRest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodoInRest> = Creator()
    }
}
