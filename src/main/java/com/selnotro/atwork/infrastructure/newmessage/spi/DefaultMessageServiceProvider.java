/*
 * Default message-service hooks. Identity checks compare against the logged-in user, and both the
 * sender and the source metadata are taken from the current login. Media IDs pass through
 * unchanged and serve as their own URLs. Every method that needs a Context gets the app-wide one.
 */
package com.selnotro.atwork.infrastructure.newmessage.spi;

import android.content.Context;

import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic;
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.chat.BasicMsgHelper;
import com.w6s.W6sKt;

import java.util.HashMap;
import java.util.Map;

public class DefaultMessageServiceProvider implements IMessageServiceProvider {


    @Override
    public Context getAppCtx() {
        return W6sKt.getCtxApp();
    }

    @Override
    public boolean isFromSelf(PostTypeMessage postMessage) {
        // A message missing either its sender ID or its sender domain is never treated as one's
        // own, even though isSelf itself looks only at the ID.
        if (StringUtils.isEmpty(postMessage.from) || StringUtils.isEmpty(postMessage.mFromDomain)) {
            return false;
        }

        return isSelf(postMessage, postMessage.from, postMessage.mFromDomain);
    }

    @Override
    public boolean isSelf(PostTypeMessage postTypeMessage, String from, String domain) {
        return User.isYou(getAppCtx(), from);
    }

    @Override
    public UserHandleBasic getChatTarget(PostTypeMessage postMessage) {
        return BasicMsgHelper.getW6sDefaultChatTarget(postMessage);
    }

    @Override
    public UserHandleInfo getSender(PostTypeMessage postMessage) {
        return getSourceMeta(postMessage);
    }

    @Override
    public UserHandleInfo getSourceMeta(PostTypeMessage postMessage) {
        return LoginUserInfo.getInstance().getLoginUserBasic(getAppCtx()).toUserHandleInfo();
    }

    @Override
    public Map<String, String> processMedias(HasMediaChatPostMessage postMessage) {
        if(postMessage.getMedias() == null) {
            return null;
        }

        // Each media ID maps to itself, so ["m1", "m2"] gives {m1=m1, m2=m2}. Duplicate IDs
        // collapse into one entry.
        HashMap<String, String> urlMap = new HashMap<>();

        for (String m : postMessage.getMedias()) {
            urlMap.put(m, m);
        }

        return urlMap;
    }

    @Override
    public ChatPostMessage transformChatMessage(PostTypeMessage postMessage) {
        // A message that is not a chat message yields null rather than a converted copy.
        if(postMessage instanceof ChatPostMessage) {
            return (ChatPostMessage) postMessage;
        }

        return null;
    }

    @Override
    public String media2Url(String mediaId) {
        return mediaId;
    }

    @Override
    public String processMedia(PostTypeMessage postTypeMessage, String mediaId) {
        return mediaId;
    }
}
