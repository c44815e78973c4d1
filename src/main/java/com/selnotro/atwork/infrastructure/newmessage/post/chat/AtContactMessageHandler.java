/*
 * Decides whether a mention message concerns the logged-in user.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.spi.MessageServiceProviderRegister;

import java.util.List;

public class AtContactMessageHandler {

    /**
     * True when the list names the logged-in user.
     */
    public static boolean containAtUser(ChatPostMessage message, List<AtUser> atUsers) {
        if (atUsers == null) {
            return false;
        }
        for (AtUser atUser : atUsers) {
            if (atUser != null && User.isYou(MessageServiceProviderRegister.get().getAppCtx(), atUser.mUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when someone else mentions the logged-in user by name or mentions everyone.
     */
    public static <T extends ChatPostMessage & IAtContactMessage> boolean isAtMe(T message) {
        if (message.isFromSelf()) {
            return false;
        }
        return message.isAll() || containAtUser(message, message.atUserList());
    }
}
