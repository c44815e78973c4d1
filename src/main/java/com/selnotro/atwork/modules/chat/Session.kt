/*
 * Maps an incoming chat message to the local session it belongs to, and keeps a preference-backed
 * table that swaps a source conversation id for a locally chosen one. Each table entry is keyed by
 * the MD5 of the source id in the "conversionId" preference group, so the update and find methods
 * only meet when given the same source string. buildSession first asks ChatSessionDataWrap to
 * check its session list. It then tests the message's context and participant types in a fixed
 * order and hands the message to the matching builder, returning null when no rule applies.
 */
package com.selnotro.atwork.modules.chat

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.infrastructure.utils.encryption.MD5Utils
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap

object Session {

    /**
     * 查询本地用以替代id的id
     */
    @JvmStatic
    fun findLocalConversationId(context: Context, transferConversationIdSource: String): String {
        // Hashes the source id with MD5 to form the key, so a lookup only finds a value that
        // updateLocalConversationId wrote for the identical source string.
        return PreferencesUtils.getString(context, "conversionId", MD5Utils.encoderByMd5(transferConversationIdSource))
    }

    /**
     * 更新本地替代的id
     */
    @JvmStatic
    fun updateLocalConversationId(context: Context, transferConversationIdSource: String, conversationId: String) {
        // Overwrites any earlier mapping stored under the same hashed source id.
        PreferencesUtils.putString(context, "conversionId", MD5Utils.encoderByMd5(transferConversationIdSource), conversationId)
    }

    @JvmStatic
    fun buildSession(chatPostMessage: ChatPostMessage, isCameFromOnline: Boolean): com.selnotro.atwork.infrastructure.model.Session? {
        // The session list check runs before any branch, even when the message ends up producing
        // no session.
        ChatSessionDataWrap.getInstance().checkSessionListUpdate(false);

        //当前是私人！！
        if (chatPostMessage.isContextFederationUserChat()) {
            return ChatSessionDataWrap.getInstance().buildFederationP2pSession(chatPostMessage, isCameFromOnline);
        }

        //当前是群聊！！
        if (chatPostMessage.isContextFederationDiscussionChat()) {
            return ChatSessionDataWrap.getInstance().buildFederationDiscussionSession(chatPostMessage, isCameFromOnline);
        }

        // 资产通知
        if ("real_workplus_system" == chatPostMessage.from) {
            return ChatSessionDataWrap.getInstance().buildWorkplusAssetNotifySession(chatPostMessage)
        }

        // Red envelope grab notices are routed only by target type. A notice aimed at an App
        // target returns null here instead of falling into the App branch.
        if (BodyType.RedEnvelopGrabNotice === chatPostMessage.mBodyType) {
            //兼容红包抢到的反馈
            if (ParticipantType.User === chatPostMessage.mToType) {
                return ChatSessionDataWrap.getInstance().buildP2pSession(chatPostMessage, isCameFromOnline);

            } else if (ParticipantType.Discussion === chatPostMessage.mToType) {
                return ChatSessionDataWrap.getInstance().buildDiscussionSession(chatPostMessage, isCameFromOnline);
            }

            return null;

        } else if (ParticipantType.App === chatPostMessage.mFromType || ParticipantType.App === chatPostMessage.mToType) {
            return ChatSessionDataWrap.getInstance().buildAppSession(chatPostMessage);

        } else if (ParticipantType.User === chatPostMessage.mToType && ParticipantType.System != chatPostMessage.mFromType) {
            return ChatSessionDataWrap.getInstance().buildP2pSession(chatPostMessage, isCameFromOnline);

        } else if (ParticipantType.Discussion === chatPostMessage.mToType) {

            // Discussion messages get a red envelope re-receipt check before their session is
            // built.
            ChatSessionDataWrap.getInstance().checkReReceivedRedEnvelopeMsg(chatPostMessage)
            return ChatSessionDataWrap.getInstance().buildDiscussionSession(chatPostMessage, isCameFromOnline);

        } else if (ParticipantType.System === chatPostMessage.mFromType && BodyType.System === chatPostMessage.mBodyType) {
            return ChatSessionDataWrap.getInstance().buildNotifySystemSession(chatPostMessage);

        } else if (ParticipantType.Meeting === chatPostMessage.mToType && BodyType.MeetingNotice === chatPostMessage.mBodyType) {
            return ChatSessionDataWrap.getInstance().buildMeetingNotifySession(chatPostMessage)

        }

        // Reached when no rule matches, for example a Meeting target whose body is not
        // MeetingNotice.
        return null;
    }



}
