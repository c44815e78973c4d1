/*
 * Shows a one-line system notice explaining why a message was rejected. refreshItemView accepts
 * only RejectChatMessage and stores it. It then writes a reason: a localized tip for one specific
 * reject code, chosen by whether the sender is a bot, or the server's reason text otherwise, with
 * a generic "rejected" string when the result is empty. contentView exposes the text view through
 * ISystemChaatView.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.infrastructure.model.chat.RejectChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.app.manager.AppManager;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.component.chat.definition.ISystemChaatView;

import java.util.List;

public class RejectChatItemView extends RelativeLayout implements ChatDetailItemDataRefresh, ISystemChaatView {

    private TextView mMessageView;
    /**
     * Null until a RejectChatMessage is bound; getMsgId returns null in that state.
     */
    private RejectChatMessage mRejectPostMessage;

    public RejectChatItemView(Context context) {
        super(context);
        findView();
    }

    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView = inflater.inflate(R.layout.chat_system_message, this);
        mMessageView = (TextView) rootView.findViewById(R.id.chat_system_message);
    }

    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        // Other message types are silently ignored, leaving the previous text and message in
        // place.
        if (chatPostMessage instanceof RejectChatMessage) {
            mRejectPostMessage = (RejectChatMessage) chatPostMessage;


            String rejectReason = getRejectReason();
            mMessageView.setText(rejectReason);
            // Raises the line limit so long server-supplied reasons can show up to 20 lines.
            mMessageView.setMaxLines(20);

        }
    }

    private String getRejectReason() {
        String rejectReason;
        // For this code the server text is never used; every other code shows rejectReasonContent.
        if (205003 == mRejectPostMessage.rejectCode) {
            //消息类型不支持
            if (isFromBot()) {
                rejectReason = getContext().getString(R.string.bot_no_support_message_tip);
            } else {
                rejectReason = getContext().getString(R.string.message_rejected_not_support);
            }
        } else {
            rejectReason = mRejectPostMessage.rejectReasonContent;
        }

        // Covers a null or empty server reason, e.g. code 0 with no content yields the generic
        // message_rejected string.
        if (StringUtils.isEmpty(rejectReason)) {
            rejectReason = getContext().getString(R.string.message_rejected);
        }

        return rejectReason;
    }

    private boolean isFromBot() {
        // The message's own bot flag decides first; a true flag returns true straight away.
        if (mRejectPostMessage.isFromBot()) {
            return mRejectPostMessage.isFromBot();
        }

        // Otherwise only app chats consult the local app record for the sender; no record, or a
        // non-app chat, means not a bot.
        if (mRejectPostMessage.isContextW6sAppChat()) {
            App app = AppManager.getInstance().queryAppLocalSync(mRejectPostMessage.from);
            if (null != app) {
                return app.mIsRobot;
            }
        }
        return false;
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage chatPostMessage, List<Object> payloads) {

    }

    @Override
    public void refreshMessagesContext(List<ChatPostMessage> msgList) {

    }

    @Override
    public String getMsgId() {
        if (null != mRejectPostMessage) {
            return mRejectPostMessage.deliveryId;
        }
        return null;
    }

    @Override
    public TextView contentView() {
        return mMessageView;
    }
}
