/*
 * A meeting notice someone else shared in the chat.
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

/**
 * Chat row for a meeting notice from another user. It has no presenter; the notice itself is drawn
 * by a MeetingNoticeItemView inside the layout.
 */
public class LeftMeetingNoticeChatItemView extends LeftBasicUserChatItemView {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private ImageView mIvEmblem;
    private View mLlTags;
    private MeetingNoticeItemView mMeetingNoticeItemView;

    /**
     * The last MeetingNoticeChatMessage shown, null until the first refresh.
     */
    private MeetingNoticeChatMessage mMessage;


    /**
     * findView must run before registerListener, which attaches the tap listener to mVContent.
     */
    public LeftMeetingNoticeChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
    }

    private void findView() {
        // Inflating into this attaches the layout and returns this view, so the lookups search the
        // row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_meeting_notice_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_text_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_text_select);
        // This uses the same id as mMeetingNoticeItemView below, so both fields refer to one view
        // and the tap target is the notice widget itself.
        mVContent = view.findViewById(R.id.view_meeting_notice);
        mTvName = view.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = view.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mMeetingNoticeItemView = view.findViewById(R.id.view_meeting_notice);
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
        // Without a click listener the tap is dropped.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.meetingClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Other message types are ignored, and the row keeps its last content.
        if (!(message instanceof MeetingNoticeChatMessage)) {
            return;
        }
        // Set first, so getMessage() returns the new notice during the base refresh.
        mMessage = (MeetingNoticeChatMessage) message;
        super.refreshItemView(message);
        // The notice widget is filled after the base row, from the same message.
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
     * This layout has no message source view, so null is returned.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getSubTitleView() {
        return mTvSubTitle;
    }

    @Override
    protected TextView getInfoView() {
        return mTvInfo;
    }

    @Override
    protected ImageView getEmblemView() {
        return mIvEmblem;
    }

    /**
     * Null again, for the emergency confirmation view this layout lacks.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }
}
