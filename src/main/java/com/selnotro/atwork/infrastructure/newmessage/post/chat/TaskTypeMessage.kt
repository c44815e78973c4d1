/*
 * Models a task notification chat message. Outgoing messages are filled from a Task by
 * newSendTaskMessage, which calls buildTaskMessageByTask. Incoming ones are rebuilt from a
 * received JSON map by getTaskTypeMessageFromJson. getChatBody writes the fields back under the
 * same task_* keys that the JSON reader looks up, so a body written by getChatBody reads back into
 * the same field values. getSessionShowTitle picks the session-list text from mTaskOperation and,
 * for some cases, from whether the logged-in user is the sender or keeper.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat

import android.content.Context
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.R
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import java.util.UUID

class TaskTypeMessage : ChatPostMessage() {
    @Expose
    var mOpenness = false

    /**
     * Kept in the same unit as mExpireTime; getSessionShowTitle subtracts the two and treats the
     * difference as milliseconds.
     */
    @Expose
    var mRemindTrigger = 0L

    @Expose
    var mCollaboratorIds = ArrayList<String>()

    @Expose
    var mAssignerId = ""

    @Expose
    var mKeeperId = ""

    @Expose
    var mOperatorId = ""

    @Expose
    var mOperatorAvatar = ""

    @Expose
    var mKeeperAvatar = ""

    @Expose
    var mTaskId = ""

    @Expose
    var mExpireTime = 0L

    @Expose
    var mTopic = ""

    /**
     * Delivery ids of this message; a non-empty chain makes a CREATE_TASK title use the share
     * wording instead of the create wording.
     */
    @Expose
    var mDeliveryChain = ArrayList<String>()

    @Expose
    var mDomain = ""

    @Expose
    var mFollowerIds = ArrayList<String>()

    @Expose
    var mAssigneeIds = ArrayList<String>()

    @Expose
    var mKeeperName = ""

    @Expose
    var mOperatorName = ""

    /**
     * Holds one of the companion operation constants; any other value, including the empty
     * default, makes getSessionShowTitle return its fallback label.
     */
    @Expose
    var mTaskOperation = ""

    /**
     * Every instance, including one built by Gson or by newSendTaskMessage, starts with a fresh
     * random deliveryId and the current time; buildTaskMessageByTask depends on this deliveryId
     * already being set when it seeds mDeliveryChain.
     */
    init {
        deliveryTime = TimeUtil.getCurrentTimeInMillis()
        deliveryId = UUID.randomUUID().toString()
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Task messages always count and always notify.
     */
    override fun needCount(): Boolean {
        return true
    }

    override fun needNotify(): Boolean {
        return true
    }

    /**
     * Returns empty text, so task messages add nothing to message search.
     */
    override fun getSearchAbleString(): String {
        return ""
    }

    override fun getChatType(): ChatType {
        return ChatType.TASK
    }

    /**
     * Each key written here is the same constant that getTaskTypeMessageFromJson reads back. The
     * lists go into the map as the same ArrayList instances, not copies, so later changes to the
     * fields show through an earlier returned map.
     */
    override fun getChatBody(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()


        // Marks the body as BodyType.Task alongside the task fields.
        map["__original_body_type"] = BodyType.Task

        map[COLLABORATOR_IDS] = mCollaboratorIds
        map[ASSIGNER_ID] = mAssignerId
        map[KEEPER_ID] = mKeeperId
        map[OPERATOR_ID] = mOperatorId
        map[REMIND_TRIGGER] = mRemindTrigger
        map[OPERATOR_AVATAR] = mOperatorAvatar
        map[KEEPER_AVATAR] = mKeeperAvatar
        map[TASK_ID] = mTaskId
        map[EXPIRE_TIME] = mExpireTime
        map[TOPIC] = mTopic
        map[DELIVERY_CHAIN] = mDeliveryChain
        map[DOMAIN] = mDomain
        map[FOLLOWER_IDS] = mFollowerIds
        map[ASSIGNEE_IDS] = mAssigneeIds
        map[KEEPER_NAME] = mKeeperName
        map[OPERATOR_NAME] = mOperatorName
        map[TASK_OPERATION] = mTaskOperation
        map[TASK_OPENNESS] = mOpenness
        // Called after the task keys are filled, so the finished map is what setBasicChatBody
        // leaves in it.
        setBasicChatBody(map)

        return map
    }

    /**
     * Fills every task field in place and returns this for chaining. Both operator fields take the
     * keeper's id, avatar and name, and the operation is always CREATE_TASK. Missing nested ids,
     * avatars and names become "" through getValue.
     */
    fun buildTaskMessageByTask(task: Task): TaskTypeMessage {
        mCollaboratorIds = getParticipantsIds(task.collaborators)
        mAssignerId = getValue(task.assigner?.id?.participant_id)
        mKeeperId = getValue(task.keeper?.id?.keeper_id)
        mOperatorId = getValue(task.keeper?.id?.keeper_id)
        mRemindTrigger = task.remindTrigger
        mOperatorAvatar = getValue(task.keeper?.avatar)
        mKeeperAvatar = getValue(task.keeper?.avatar)
        mTaskId = getValue(task.todo_id?.id)
        mExpireTime = task.expire_time
        mTopic = task.topic
        // Replaces any existing chain with just this message's own deliveryId, so a locally built
        // message always takes the share branch in getSessionShowTitle.
        mDeliveryChain = arrayListOf(deliveryId)
        mDomain = getValue(task.todo_id?.domain_id)
        mFollowerIds = getParticipantsIds(task.followers)
        mAssigneeIds = getParticipantsIds(task.assignees)
        mKeeperName = getValue(task.keeper?.name)
        mOperatorName = getValue(task.keeper?.name)
        mTaskOperation = CREATE_TASK
        mOpenness = task.openness

        return this
    }

    /**
     * Each participant must have a non-null id with a non-null participant_id; otherwise the !!
     * throws NullPointerException and the build stops. An empty input list gives an empty list.
     */
    fun getParticipantsIds(dataList: ArrayList<TaskParticipants>): ArrayList<String>{
        val idList = arrayListOf<String>()
        dataList.forEach {
            idList.add(it.id?.participant_id!!)
        }
        return idList
    }

    /**
     * Maps null to "", so the String fields never hold null after a build.
     */
    fun getValue(value: String?): String{
        return value?: ""
    }

    /**
     * Branches on mTaskOperation. The CREATE_TASK and RECALL cases compare a user id against the
     * logged-in user's id, read through the application-wide base context, so they swap in the
     * "your" wording for that user. Unknown operations fall through to the fixed label at the end.
     */
    override fun getSessionShowTitle(): String {
        when (mTaskOperation) {
            CREATE_TASK -> {
                return if(mDeliveryChain.size > 0){
                    val loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext)
                    // With a non-empty chain, the sender is compared rather than the keeper; a
                    // non-matching sender is named through mMyName.
                    if( from == loginUserId){
                        BaseApplicationLike.baseContext.getString(R.string.message_task_share, BaseApplicationLike.baseContext.getString(R.string.message_task_your))
                    }else{
                        BaseApplicationLike.baseContext.getString(R.string.message_task_share, mMyName)
                    }
                }else{
                    val loginUserId = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext)
                    if(mKeeperId == loginUserId){
                        BaseApplicationLike.baseContext.getString(R.string.message_task_your) + " " + BaseApplicationLike.baseContext.getString(R.string.message_task_create_notice_label)
                    }else{
                        mKeeperName + " " + BaseApplicationLike.baseContext.getString(R.string.message_task_create_notice_label)
                    }
                }
            }

            ADD_ASSIGNEE -> {
                return mKeeperName + " " +BaseApplicationLike.baseContext.getString(R.string.message_task_create_notice_label)
            }
            REMIND ->{
                // The gap between expiry and trigger, in milliseconds, chooses the wording. For
                // example, expire 10,000,000 and trigger 9,700,000 give 300,000, the 5-minute
                // case. A gap of 3,600,000 selects the hour text with 1, and 86,400,000 selects
                // the day text with 1.
                var time = mExpireTime - mRemindTrigger

                // A zero gap means the reminder fires at the expiry time itself, so the expired
                // text is shown.
                if (time == 0L) {
                    return BaseApplicationLike.baseContext.getString(R.string.message_task_had_expired)
                } else if (time == 5 * 60 * 1000L) {
                    var notice = BaseApplicationLike.baseContext.getString(R.string.message_task_notice_remind)
                    notice = String.format(notice, 5)
                    return notice
                } else if (time == 15 * 60 * 1000L) {
                    var notice = BaseApplicationLike.baseContext.getString(R.string.message_task_notice_remind)
                    notice = String.format(notice, 15)
                    return notice
                } else if (time == 60 * 60 * 1000L) {
                    var notice = BaseApplicationLike.baseContext.getString(R.string.message_task_notice_hour_remind)
                    notice = String.format(notice, 1)
                    return notice
                } else if (time == 24 * 60 * 60 * 1000L) {
                    var notice = BaseApplicationLike.baseContext.getString(R.string.message_task_notice_day_remind)
                    notice = String.format(notice, 1)
                    return notice
                } else {
                    var notice = BaseApplicationLike.baseContext.getString(R.string.message_task_notice_remind)
                    time /= (1000 * 60)
                    notice = String.format(notice, time)
                    return notice
                }
            }

            REMOVE_ASSIGNEE -> {
                var notice = BaseApplicationLike.baseContext.getString(R.string.message_task_notice_remove_other)
                // The topic is wrapped in double quotes before it fills the format placeholder,
                // and the keeper's name is prefixed with no separator.
                notice = String.format(notice, "\"$mTopic\"")
                return mKeeperName + notice

            }
            RECALL -> {
                return if (LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext) == mKeeperId) {
                    BaseApplicationLike.baseContext.getString(R.string.message_task_your) + " " + BaseApplicationLike.baseContext.getString(R.string.message_task_notice_del) + "\"" + mTopic + "\""
                } else {
                    mKeeperName + " " + BaseApplicationLike.baseContext.getString(R.string.message_task_notice_del) + "\"" + mTopic + "\""
                }
            }
        }
        // Returned for any mTaskOperation value that matches none of the branches above.
        return "[\u4efb\u52a1\u6d88\u606f]"
    }

    companion object {
        const val COLLABORATOR_IDS = "task_collaborator_ids" // 协助人

        const val ASSIGNER_ID = "task_assigner_id" //分享人

        const val KEEPER_ID = "task_keeper_id" //负责人

        const val OPERATOR_ID = "task_operator_id" //操作人

        const val REMIND_TRIGGER = "task_remind_trigger"

        const val OPERATOR_AVATAR = "task_operator_avatar" //操作人avatar

        const val KEEPER_AVATAR = "task_keeper_avatar" //负责人avatar

        const val TASK_ID = "task_id" //任务id

        const val TASK_OPENNESS = "task_openness" //是否公开

        const val EXPIRE_TIME = "task_expire_time" //过期时间

        const val TOPIC = "task_topic" //标题

        const val DELIVERY_CHAIN = "delivery_chain" //转发链

        const val DOMAIN = "task_domain" //域

        const val FOLLOWER_IDS = "task_follower_ids" //关注人

        const val ASSIGNEE_IDS = "task_assignee_ids" //成员

        const val KEEPER_NAME = "task_keeper_name" //负责人名称

        const val OPERATOR_NAME = "task_operator_name" //操作人名称


        const val TASK_OPERATION = "task_operation" //操作类型

        //创建
        const val CREATE_TASK = "add"

        //添加成员
        const val ADD_ASSIGNEE = "add_assignee"

        //提醒
        const val REMIND = "remind"

        //删除成员
        const val REMOVE_ASSIGNEE = "remove_assignee"

        //删除任务
        const val RECALL = "recall"

        /**
         * The steps run in a fixed order: body type, sender role and Sending status are set, then
         * the task fields are filled, and buildSenderInfo runs last with the given context.
         */
        fun newSendTaskMessage(context: Context?, task: Task, bodyType: BodyType): TaskTypeMessage {
            val taskTypeMessage = TaskTypeMessage()
            taskTypeMessage.mBodyType = bodyType
            taskTypeMessage.chatSendType = ChatSendType.SENDER
            taskTypeMessage.chatStatus = ChatStatus.Sending
            taskTypeMessage.buildTaskMessageByTask(task)
            taskTypeMessage.buildSenderInfo(context)
            return taskTypeMessage
        }

        /**
         * The "body" entry must be a Map, or the cast throws ClassCastException. The Gson round
         * trip matches JSON keys to field names, which differ from the task_* keys. Because of
         * that, each task field is then set explicitly from the body, and a key that is absent or
         * null leaves that field at its default or at whatever Gson set.
         */
        fun getTaskTypeMessageFromJson(jsonMap: Map<String, Any?>): TaskTypeMessage {
            val taskTypeMessage = Gson().fromJson(Gson().toJson(jsonMap["body"]), TaskTypeMessage::class.java)
            // Post-level values come from the whole map, and chat-level values come from the body
            // map only.
            taskTypeMessage.initPostTypeMessageValue(jsonMap)
            val body = jsonMap["body"] as Map<String, Any?>
            taskTypeMessage.initChatTypeMessageValue(body)
            //task
            if (body[COLLABORATOR_IDS] != null) {
                // Lists are cast as they stand and assigned without copying, so the message shares
                // the list instance held in the body map.
                taskTypeMessage.mCollaboratorIds = (body[COLLABORATOR_IDS] as ArrayList<String>)
            }
            if (body[ASSIGNER_ID] != null) {
                taskTypeMessage.mAssignerId = (body[ASSIGNER_ID] as String)
            }
            if (body[KEEPER_ID] != null) {
                taskTypeMessage.mKeeperId = (body[KEEPER_ID] as String)
            }
            if (body[OPERATOR_ID] != null) {
                taskTypeMessage.mOperatorId = (body[OPERATOR_ID] as String)
            }
            if (body[REMIND_TRIGGER] != null) {
                // Numbers are expected as Double, which is what Gson's default untyped parsing
                // produces; a Long or Integer here would throw ClassCastException. A fractional
                // value is truncated by toLong.
                taskTypeMessage.mRemindTrigger = (body[REMIND_TRIGGER] as Double).toLong()
            }
            if (body[OPERATOR_AVATAR] != null) {
                taskTypeMessage.mOperatorAvatar = (body[OPERATOR_AVATAR] as String)
            }
            if (body[KEEPER_AVATAR] != null) {
                taskTypeMessage.mKeeperAvatar = (body[KEEPER_AVATAR] as String)
            }
            if (body[TASK_ID] != null) {
                taskTypeMessage.mTaskId = (body[TASK_ID] as String)
            }
            if (body[EXPIRE_TIME] != null) {
                taskTypeMessage.mExpireTime = (body[EXPIRE_TIME] as Double).toLong()
            }
            if (body[TOPIC] != null) {
                taskTypeMessage.mTopic = (body[TOPIC] as String)
            }
            if (body[DELIVERY_CHAIN] != null) {
                taskTypeMessage.mDeliveryChain = (body[DELIVERY_CHAIN] as ArrayList<String>)
            }
            if (body[DOMAIN] != null) {
                taskTypeMessage.mDomain = (body[DOMAIN] as String)
            }
            if (body[FOLLOWER_IDS] != null) {
                taskTypeMessage.mFollowerIds = (body[FOLLOWER_IDS] as ArrayList<String>)
            }
            if (body[ASSIGNEE_IDS] != null) {
                taskTypeMessage.mAssigneeIds = (body[ASSIGNEE_IDS] as ArrayList<String>)
            }
            if (body[KEEPER_NAME] != null) {
                taskTypeMessage.mKeeperName = (body[KEEPER_NAME] as String)
            }
            if (body[OPERATOR_NAME] != null) {
                taskTypeMessage.mOperatorName = (body[OPERATOR_NAME] as String)
            }
            if (body[TASK_OPERATION] != null) {
                taskTypeMessage.mTaskOperation = (body[TASK_OPERATION] as String)
            }
            if (body[TASK_OPENNESS] != null) {
                // The value must already be a Boolean; a string such as "true" fails the cast.
                taskTypeMessage.mOpenness = (body[TASK_OPENNESS] as Boolean)
            }
            return taskTypeMessage
        }

    }
}
