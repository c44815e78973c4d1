/*
 * Small rules about messages that the message classes themselves rely on.
 */
package com.selnotro.atwork.infrastructure.utils.chat;

import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;

public class BasicMsgHelper {

    /**
     * The other party of the conversation a message belongs to: the discussion for a discussion
     * message, the recipient for a message the current user sent, else the sender.
     */
    public static UserHandleBasic getW6sDefaultChatTarget(PostTypeMessage message) {
        UserHandleBasic target = new UserHandleBasic();
        if (message.isDiscussionChat() || message.isFromSelf()) {
            target.mUserId = message.to;
            target.mDomainId = message.mToDomain;
        } else {
            target.mUserId = message.from;
            target.mDomainId = message.mFromDomain;
        }
        return target;
    }
}
