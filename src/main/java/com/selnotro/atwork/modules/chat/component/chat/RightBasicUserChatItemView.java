/*
 * A message I sent: besides my avatar, whether it is still sending or failed. A tap on the failed
 * mark asks the screen to send it again.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;

public abstract class RightBasicUserChatItemView extends BasicUserChatItemView {

    public RightBasicUserChatItemView(Activity activity) {
        super(activity);
    }

    protected abstract ChatSendStatusView getChatSendStatusView();

    @Override
    protected void registerListener() {
        super.registerListener();
        ChatSendStatusView chatSendStatusView = getChatSendStatusView();
        if (null != chatSendStatusView) {
            chatSendStatusView.setOnResendListener(v -> {
                ChatPostMessage message = getMessage();
                if (null != message && null != mChatItemClickListener) {
                    mChatItemClickListener.resendClick(message);
                }
            });
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);
        ChatSendStatusView chatSendStatusView = getChatSendStatusView();
        if (null != message && null != chatSendStatusView) {
            chatSendStatusView.refreshUI(message);
        }
    }
}
