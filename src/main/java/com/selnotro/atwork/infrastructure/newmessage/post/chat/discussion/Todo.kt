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

/**
 * Constructor properties map to JSON keys. disabled defaults to true, and the two times default to
 * -1 until the server supplies them.
 */
class Todo(@Expose
           @SerializedName("source")
           var source: TodoSource = TodoSource(),

           @Expose
           @SerializedName("participants")
           var doneParticipantIds: ArrayList<String> = arrayListOf(),

           @Expose
           @SerializedName("attributes")
           var attrs: ArrayList<LinkedHashMap<String, String>> = arrayListOf(),

           @Expose
           @SerializedName("disabled")
           var disabled: Boolean = true,

           @Expose
           @SerializedName("owner")
           var owner: TodoOwner = TodoOwner(),

           @Expose
           @SerializedName("keeper")
           var keeper: TodoKeeper = TodoKeeper(),

           @Expose
           @SerializedName("todo_id")
           var todoId: TodoId = TodoId(),

           @Expose
           @SerializedName("in_progress_participants")
           var inProgressParticipants: LinkedList<TodoParticipant> = LinkedList(),

           @Expose
           @SerializedName("done_participants")
           var doneParticipants: LinkedList<TodoParticipant> = LinkedList(),

           @Expose
           @SerializedName("create_time")
           var createTime: Long = -1,

           @Expose
           @SerializedName("modify_time")
           var modifyTime: Long = -1): Parcelable, Serializable {

    /**
     * 操作类型: 1 待完成, 2 已完成, 3 已删除
     */
    @Expose
    var operationType = 0

    /**
     * Like operationType and operationTime, this is not written to the parcel, so it is back to
     * its default after unparcelling.
     */
    @Expose
    var chatId: String = ""

    @Expose
    var operationTime: Long = -1

    /**
     * -1 means no count has been set, so the getter falls back to other sources.
     */
    private var _doneCount: Int = -1
    var doneCount: Int
        get() {
            // Any value of 0 or less counts as unset. With _doneCount 0 and a done_count attribute
            // of "3" the result is 3; with no such attribute it is the size of doneParticipantIds.
            if (_doneCount > 0) {
                return _doneCount
            }

            // getDoneCountFromAttrs runs twice here, and each call scans attrs again.
            if (getDoneCountFromAttrs() > 0) {
                return getDoneCountFromAttrs()
            }

            return doneParticipantIds.size
        }
        set(value) {
            _doneCount = value
        }

    /**
     * 从attributes参数中取"done_count"
     */
    fun getDoneCountFromAttrs(): Int {
        // Only the first map whose "name" is "done_count" is used. A missing entry or a
        // non-numeric value gives -1.
        return attrs.firstOrNull {
            "done_count" == it["name"]
        }?.get("value")?.toIntOrNull() ?: -1
    }

    fun isReadyToDone(): Boolean {
        return TODO_OPERATION_TYPE_READY_TO_DONE == operationType
    }

    fun isDone(): Boolean {
        return TODO_OPERATION_TYPE_DONE == operationType
    }

    fun isDeleted(): Boolean {
        return TODO_OPERATION_TYPE_DELETED == operationType
    }

    fun isMyTodo(): Boolean {
        return keeper.keeperId == LoginUserInfo.getInstance().getLoginUserId(appContext)
    }

    fun getRelationDeliveryId(): String {
        return getValueFormAttrsByName("delivery_id")
    }

    fun getBodyType(): String {
        return getValueFormAttrsByName("body_type")
    }

    fun getBodyData(): String {
        return getValueFormAttrsByName("body")
    }


    //用于展示的文案
    fun getTodoShowInFeature(): String {
        // A new message is parsed on every call, so the JSON decoding runs each time.
        val fakeMsg = parseTodoToFakeMsg()

        if (null == fakeMsg) {
            return source.sourceContent
        }

        // Vote links show their summary, and other shares show their title. A null share body
        // yields "".
        if (fakeMsg is ShareChatMessage) {
            if (fakeMsg.isVoteUrl()) {
                return fakeMsg.mLinkShareBody?.mSummary ?: ""
            }
            return fakeMsg.mLinkShareBody?.mTitle ?: ""
        }

        if (fakeMsg is DiscussionNoteMessage) {
            // Writes the note title into the source content, so a later call that gets a null
            // message returns this title.
            source.sourceContent = fakeMsg.getSessionShowTitle()
            return fakeMsg.getSessionShowTitle()
        }

        return source.sourceContent
    }

    /**
     * 将todo转为本地构造的消息Model
     */
    fun parseTodoToFakeMsg(): ChatPostMessage? {
        val bodyType = getBodyType()
        if (!TextUtils.isEmpty(bodyType) && ListUtil.isEmpty(source.metaData) && ListUtil.isEmpty(source.sourceMetaData)) {
            return null
        }

        // An empty or unknown body type reaches the else branch and yields null without using the
        // fallback.
        return doParseTodoToFakeMsg(bodyType)

    }

    private fun doParseTodoToFakeMsg(bodyType: String): ChatPostMessage? {
        var message: ChatPostMessage? = null

        // Any Throwable, such as a failed cast or a Gson parse error, sends control to the poll
        // fallback.
        try {
            message = doParseTodoToFakeMsgByBodyType(bodyType)
        } catch (e: Throwable) {
            Logger.e("[todo]", "todo 转消息异常 ——> " + Log.getStackTraceString(e))
            message = doParseTodoFakeMsgFallback()
        }

        // Sets the delivery id on whatever message was built, including the fallback one.
        message?.deliveryId = getRelationDeliveryId()
        return message
    }

    //按body_type构造对应的消息
    private fun doParseTodoToFakeMsgByBodyType(bodyType: String): ChatPostMessage? {
        // NOTICE and DISCUSSION_NOTICE produce the same notice message.
        return when(bodyType) {
            "NOTICE" -> {
                parseNoticeMessage()
            }

            "DISCUSSION_NOTICE" -> {
                parseNoticeMessage()
            }

            "SHARE" -> {
                parseShareMessage()
            }

            "DISCUSSION_NOTE" -> {
                parseNoteMessage()
            }
            else -> null
        }
    }

    private fun doParseTodoFakeMsgFallback(): ShareChatMessage? {
        // The comparison ignores case, so "poll" and "POLL" also match.
        if ("Poll".equals(source.sourceType, true)) {
            val message = ShareChatMessage().apply {
                deliveryId = getRelationDeliveryId()
                mShareType = ShareChatMessage.ShareType.Link.toString()

                // Adds poll_id from the source id and discussion_id from the owner id to the vote
                // join URL, with w6s_url_source set to "vote".
                val params = hashMapOf<String, String>().apply {
                    put("poll_id", this@Todo.source.sourceId)
                    put("discussion_id", owner.ownerId)
                    put("w6s_url_source", "vote")
                }
                mArticleItem.url = UrlHandleHelper.addParams(AtworkConfig.VOTE_CONFIG.joinUrl, params)
            }
            return message
        }

        return null
    }

    fun getTodoAvatar(): String {
        // Each message type is checked in order (note, notice, share) to pick an icon reference.
        // If no message can be built, the result is "".
        val fakeMsg = parseTodoToFakeMsg()

        if (null == fakeMsg) {
            return ""
        }

        if (fakeMsg is DiscussionNoteMessage) {
            return "icf://w6s_skin_icf_todo_label_discussion_note"
        }

        if (fakeMsg is DiscussionNoticeMessage) {
            return "group_notice_clock"
        }

        if (fakeMsg is ShareChatMessage) {
            // Fills mLinkShareAttribute from the body attributes before the vote and video checks
            // below.
            if (!ListUtil.isEmpty(fakeMsg.mLinkShareBody.attributes)) {
                fakeMsg.mLinkShareAttribute = ShareChatMessage.LinkShareAttribute().apply {
                    parseAttribute(fakeMsg.mLinkShareBody.attributes)
                }
            }

            if (fakeMsg.isVoteUrl()) {
                return "icf://w6s_skin_icf_todo_label_vote"
            }

            if (fakeMsg.isVideoAttr()) {
                return "service_video"
            }

            return fakeMsg.mLinkShareBody.mAvatar ?: ""
        }

        return ""
    }


    private fun parseNoticeMessage(): DiscussionNoticeMessage {
        return DiscussionNoticeMessage().apply {
            deliveryId = getRelationDeliveryId()
            text = this@Todo.source.sourceContent
        }
    }

    private fun parseShareMessage(): ShareChatMessage {
        return ShareChatMessage().apply {
            deliveryId = getRelationDeliveryId()

            // A generic map turns nested JSON objects into LinkedTreeMap. For that reason
            // share_message is serialized again and parsed into LinkShareBody. If share_message is
            // absent, the cast throws and the caller uses the fallback.
            val bodyHashMap: Map<String?, Any?> = Gson().fromJson(getBodyData(), object : TypeToken<Map<String?, Any?>>() {}.type)
            mDisplayAvatar = bodyHashMap.get("display_avatar") as String?
            mMyName = bodyHashMap.get("my_name") as String?
            mShareType = bodyHashMap.get("share_type") as String?
            mLinkShareBody = Gson().fromJson(Gson().toJson(bodyHashMap.get("share_message") as LinkedTreeMap<*, *>),
                    ShareChatMessage.LinkShareBody::class.java)

            // Copies the share body into the article item so that the item carries the title, URL,
            // cover and summary.
            mArticleItem.title = mLinkShareBody.mTitle
            mArticleItem.url = mLinkShareBody.mUrl
            mArticleItem.mCoverUrl = mLinkShareBody.mAvatar
            mArticleItem.summary = mLinkShareBody.mSummary

            if (isShareLinkType()) {
                val voteId = this@Todo.source.sourceId
                // Replaces the placeholder with the source id. For example, "vote?id={{poll_id}}"
                // with id "42" becomes "vote?id=42".
                mArticleItem.url = mArticleItem.url.replace("{{poll_id}}", voteId, false)
            }
        }
    }

    private fun parseNoteMessage(): DiscussionNoteMessage {
        return DiscussionNoteMessage().apply {
            deliveryId = getRelationDeliveryId()

            // Each nested value takes the same round trip through JSON to get its typed model. A
            // missing key makes its cast throw, and the caller then uses the fallback.
            val bodyHashMap: Map<String?, Any?> = Gson().fromJson(getBodyData(), object : TypeToken<Map<String?, Any?>>() {}.type)

            creator = (Gson().fromJson(Gson().toJson(bodyHashMap.get("creator") as LinkedTreeMap<*, *>), NoteCreator::class.java))
            contents = (Gson().fromJson(Gson().toJson(bodyHashMap.get("contents") as ArrayList<*>), object : TypeToken<ArrayList<NoteContent>>() {}.type))
            note = (Gson().fromJson(Gson().toJson(bodyHashMap.get("note") as LinkedTreeMap<*, *>), Note::class.java))
            selves = (Gson().fromJson(Gson().toJson(bodyHashMap.get("selves") as ArrayList<*>), object : TypeToken<ArrayList<NoteSelf>>() {}.type))
        }
    }

    /**
     * 依次从metaData、sourceMetaData中按name查询对应的value
     */
    private fun getValueFormAttrsByName(attrName: String): String {
        // Example: if metaData has delivery_id with an empty value and sourceMetaData has it as
        // "d1", the result is "d1". If neither list has the name, the result is "".
        var result: String = ""

        // Every element is cast to HashMap, so an element of any other type throws
        // ClassCastException.
        val body = source.metaData.firstOrNull { (it as HashMap<*, *>)["name"] == attrName } as HashMap<*, *>?
        if (!body.isNullOrEmpty()) {
            result = body.get("value") as String? ?: ""
        }

        if (!TextUtils.isEmpty(result)) {
            return result
        }

        val sourceBody = source.sourceMetaData.firstOrNull { (it as HashMap<*, *>)["name"] == attrName } as HashMap<*, *>?
        if (!sourceBody.isNullOrEmpty()) {
            result = sourceBody.get("value") as String? ?: ""
        }

        return result
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the exact read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        source.writeToParcel(out, flags)
        out.writeStringList(doneParticipantIds)
        // Each attribute map is written as its entry count followed by key/value string pairs,
        // with the list size first.
        out.writeInt(attrs.size)

        attrs.forEach {
            out.writeInt(it.size)
            it.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }

        // The boolean is stored as 1 or 0.
        out.writeInt(if (disabled) 1 else 0)
        owner.writeToParcel(out, flags)
        keeper.writeToParcel(out, flags)
        todoId.writeToParcel(out, flags)
        out.writeSerializable(inProgressParticipants)
        out.writeSerializable(doneParticipants)
        out.writeLong(createTime)
        out.writeLong(modifyTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Todo> = object : Parcelable.Creator<Todo> {
            override fun createFromParcel(source: Parcel): Todo {
                val todoSource = TodoSource.CREATOR.createFromParcel(source)
                val doneParticipantIds: ArrayList<String> = source.createStringArrayList() as ArrayList<String>
                val attrsSize = source.readInt()
                val attrs = arrayListOf<LinkedHashMap<String, String>>()

                for (i in 0 until attrsSize) {
                    val size = source.readInt()
                    val attrMap = LinkedHashMap<String, String>(size)

                    for (j in 0 until size) {
                        // Kotlin evaluates the index before the assigned value, so the key is read
                        // before its value, matching the write order.
                        attrMap[source.readString()!!] = source.readString()!!
                    }

                    attrs.add(attrMap)
                }

                val disabled: Boolean = source.readInt() != 0

                val owner = TodoOwner.CREATOR.createFromParcel(source)
                val keeper = TodoKeeper.CREATOR.createFromParcel(source)
                val todoId = TodoId.CREATOR.createFromParcel(source)
                val inProgressParticipants = source.readSerializable() as LinkedList<TodoParticipant>
                val doneParticipants = source.readSerializable() as LinkedList<TodoParticipant>

                val createTime = source.readLong()
                val modifyTime = source.readLong()
                // The arguments follow the constructor's positional order. operationType, chatId
                // and operationTime keep their defaults, and _doneCount is -1 again, so doneCount
                // falls back to the attributes or the participant ids.
                return Todo(todoSource, doneParticipantIds, attrs, disabled, owner, keeper, todoId, inProgressParticipants, doneParticipants, createTime, modifyTime)
            }

            override fun newArray(size: Int): Array<Todo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
