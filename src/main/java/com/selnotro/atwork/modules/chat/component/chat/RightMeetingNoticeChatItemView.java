/*
 * A meeting notice I shared in the chat.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.chat.MeetingNoticeChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;

/**
 * Chat row for a meeting notice sent by the current user. Unlike the other right-side rows here,
 * it builds no refresh presenter and has no pin, reaction or status-info views. Drawing the notice
 * itself is left to MeetingNoticeItemView.
 */
public class RightMeetingNoticeChatItemView extends RightBasicUserChatItemView {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private ChatSendStatusView mChatSendStatusView;
    /**
     * The same view as mVContent, found by the same id. It is typed here so refreshItemView can
     * bind the message to it.
     */
    private MeetingNoticeItemView mMeetingNoticeItemView;

    private MeetingNoticeChatMessage mMessage;


    /**
     * findView runs first because registerListener needs mVContent.
     */
    public RightMeetingNoticeChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_meeting_notice_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_text_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_text_select);
        // mVContent and mMeetingNoticeItemView both point at view_meeting_notice, so the whole
        // notice card takes the content clicks.
        mVContent = view.findViewById(R.id.view_meeting_notice);
        mMeetingNoticeItemView = view.findViewById(R.id.view_meeting_notice);
        mChatSendStatusView = view.findViewById(R.id.chat_right_meeting_notice_send_status);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the meeting.
     */
    @Override
    protected void onContentClick() {
        // With no click listener set, a tap does nothing.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.meetingClick(mMessage);
        }
    }

    /**
     * Other message types are ignored. The base refresh runs with mMessage already set, and then
     * the notice card is redrawn from the same message.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof MeetingNoticeChatMessage)) {
            return;
        }
        mMessage = (MeetingNoticeChatMessage) message;
        super.refreshItemView(message);
        mMeetingNoticeItemView.refreshItemView(mMessage);
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mMessage;
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected View getContentRootView() {
        return mVContent;
    }

    @Override
    protected ImageView getSelectView() {
        return mIvSelect;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }

    @Override
    protected ImageView getPortraitView() {
        return mIvPortrait;
    }

    /**
     * This row offers no source view, so the base class receives null.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }
}
