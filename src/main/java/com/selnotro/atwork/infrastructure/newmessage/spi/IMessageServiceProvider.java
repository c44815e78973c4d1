/*
 * Declares the hooks the message layer calls to get the app context, decide whether a sender is
 * the current user, find the chat target, sender and source, and map media IDs to URLs.
 * DefaultMessageServiceProvider answers all of these from the logged-in user and passes media IDs
 * through unchanged.
 */
package com.selnotro.atwork.infrastructure.newmessage.spi;

import android.content.Context;

import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic;
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo;
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage;

import java.util.Map;

public interface IMessageServiceProvider {

    Context getAppCtx();

    boolean isFromSelf(PostTypeMessage postTypeMessage);

    boolean isSelf(PostTypeMessage postTypeMessage, String from, String domain);

    UserHandleBasic getChatTarget(PostTypeMessage postMessage);

    UserHandleInfo getSender(PostTypeMessage postMessage);

    UserHandleInfo getSourceMeta(PostTypeMessage postMessage);

    /**
     * Returns a map keyed by media ID. The default implementation gives null when the message has
     * no media list.
     */
    Map<String, String> processMedias(HasMediaChatPostMessage postMessage);

    /**
     * 将 postTypeMessage 转换为聊天消息
     *
     * @param postTypeMessage 消息
     * @return result
     */
    ChatPostMessage transformChatMessage(PostTypeMessage postTypeMessage);

    String media2Url(String mediaId);

    String processMedia(PostTypeMessage postTypeMessage, String mediaId);


}
