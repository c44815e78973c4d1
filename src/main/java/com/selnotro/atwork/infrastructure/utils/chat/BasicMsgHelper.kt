/*
 * Message helpers of the infrastructure layer: the conversation a message belongs to.
 */
package com.selnotro.atwork.infrastructure.utils.chat

import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage

object BasicMsgHelper {

    /**
     * The other side of the conversation: the receiver (the group, or the user written to) for a
     * group message or one's own, the sender otherwise.
     */
    @JvmStatic
    fun getW6sDefaultChatTarget(message: PostTypeMessage): UserHandleBasic = UserHandleBasic().apply {
        if (message.isDiscussionChat || message.isFromSelf) {
            mUserId = message.to
            mDomainId = message.mToDomain
        } else {
            mUserId = message.from
            mDomainId = message.mFromDomain
        }
    }
}
