package com.selnotro.atwork.modules.chat

import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionTodoMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage
import com.selnotro.atwork.infrastructure.newmessage.spi.DefaultMessageServiceProvider
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.discussion.toDiscussionNotifySystemChatMessage
import com.selnotro.atwork.modules.discussion.manager.toTodoSystemChatMessage
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.media.produceMedia
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.ctxApp

class W6sMessageServiceProvider: DefaultMessageServiceProvider() {


    override fun getSender(postTypeMessage: PostTypeMessage): UserHandleInfo {
        // Any of these three federation participant types makes the sender the logged-in
        // federation user; every other message uses the base sender.
        return if (ParticipantType.FederationUser == postTypeMessage.mToType
            || ParticipantType.FederationDiscussion == postTypeMessage.mToType
            || ParticipantType.FederationUser == postTypeMessage.mFromType) {
            // 网络互联找到对应用户
            val federationUser = FederationUserManager.queryLoginFederationUserSync(appCtx, postTypeMessage.mToDomain)
            UserHandleInfo().apply {
                this.mUserId = federationUser.federationUserId
                this.mDomainId = federationUser.federationId
                this.mAvatar = federationUser.avatarMedia
                this.mShowName = federationUser.showName
            }
        } else super.getSender(postTypeMessage)
    }

    override fun getChatTarget(postTypeMessage: PostTypeMessage): UserHandleBasic {
        if (postTypeMessage.isContextFederation()) {
            // In a federation group chat the target is always the group itself (to and mToDomain),
            // whichever side sent the message.
            if (postTypeMessage.isContextFederationDiscussionChat()) {
                //联邦群聊，不必判断是发给自己还是发给别人, 我们只关注群
                return UserHandleBasic().apply {
                    this.mUserId = postTypeMessage.to
                    this.mDomainId = postTypeMessage.mToDomain
                }
            } else if (postTypeMessage.isContextFederationUserChat()){
                // 找到双方
                val (userId, domainId) = if (postTypeMessage.isFromSelf()) postTypeMessage.to to postTypeMessage.mToDomain
                        else postTypeMessage.from to postTypeMessage.mFromDomain
                return UserHandleBasic().apply {
                    this.mUserId = userId
                    this.mDomainId = domainId
                }
            }
        }
        // Non-federation messages, and federation messages that are neither user nor discussion
        // chats, use the base rule.
        return super.getChatTarget(postTypeMessage)
    }

    override fun isFromSelf(postTypeMessage: PostTypeMessage): Boolean {
        return if (postTypeMessage.isContextFederation()) {
            // When either mySourceId or mySourceDomain is missing or empty, the message is logged
            // as JSON and the check falls back to from and mFromDomain.
            if (postTypeMessage.mySourceId.isNullOrEmpty() || postTypeMessage.mySourceDomain.isNullOrEmpty()) {
                Logger.w("[im][federation]", "[im][federation] 遇到没有 mySourceId 的企业互联消息: ${JsonUtil.toJson(postTypeMessage)}")
                // 那就从 from 对比
                return isSelf(postTypeMessage, postTypeMessage.from, postTypeMessage.mFromDomain)
            } else {
                // Calls the base isSelf directly, so the federation lookup in the override below
                // is not applied to mySourceId.
                return super.isSelf(postTypeMessage, postTypeMessage.mySourceId, postTypeMessage.mySourceDomain)
            }
        } else {
            super.isFromSelf(postTypeMessage)
        }
    }

    override fun isSelf(postTypeMessage: PostTypeMessage, id: String, domain: String): Boolean {
        return if (postTypeMessage.isContextFederation()) {
            // In a federation context, identity is decided by FederationUserManager from domain
            // and id rather than by the base comparison.
            isYouSyncInFederationContext(domain, id)
        } else super.isSelf(postTypeMessage, id, domain)
    }

    /**
     * Any exception from the lookup is swallowed and treated as false, so a failed query makes the
     * message count as not from self.
     */
    private fun isYouSyncInFederationContext(domain: String, id: String) = runCatching {
        FederationUserManager.isYouSync(appCtx, domain, id)
    }.getOrDefault(false)


    override fun media2Url(media: String): String {
        return ImageCacheHelper.getMediaUrl(media)
    }

    override fun processMedia(postTypeMessage: PostTypeMessage, media: String): String {
        return produceMedia(postTypeMessage, media)
    }

    override fun processMedias(mediaChatPostMessage: HasMediaChatPostMessage): Map<String, String>? {
        // Maps each original media string to its produced value. A null media list yields null
        // rather than an empty map, and duplicate entries collapse into one key.
        return mediaChatPostMessage.medias?.associate { it to produceMedia(mediaChatPostMessage as PostTypeMessage, it) }
    }

    override fun transformChatMessage(postTypeMessage: PostTypeMessage): ChatPostMessage? {
        // 群待办与群通知消息转换为系统聊天消息
        if (postTypeMessage is DiscussionTodoMessage) {
            return postTypeMessage.toTodoSystemChatMessage()
        } else if (postTypeMessage is DiscussionNotifyMessage) {
            if (postTypeMessage.isNoticeChanged()) {
                return (postTypeMessage as DiscussionNotifyMessage).convertDiscussionNoticeChangeMessage(ctxApp)
            } else {
                return toDiscussionNotifySystemChatMessage(postTypeMessage)
            }
        }
        // Every other message type uses the base conversion.
        return super.transformChatMessage(postTypeMessage);
    }

}
