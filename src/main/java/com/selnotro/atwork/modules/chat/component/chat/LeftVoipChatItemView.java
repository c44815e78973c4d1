/*
 * A call someone else made in this chat: how it went and how long it was.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

/**
 * Shows a VoipChatMessage as one line of text. It has no presenter and no pin or reaction parts,
 * so refreshItemView fills the text itself.
 */
public class LeftVoipChatItemView extends LeftBasicUserChatItemView {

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
    private TextView mTvContent;

    private VoipChatMessage mMessage;


    public LeftVoipChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
    }

    /**
     * Only some views are looked up. mTvSubTitle, mTvInfo and mLlTags stay null, so their getters
     * hand null to the base class.
     */
    private void findView() {
        // With this as the root, the layout is attached to this view and returned, so lookups
        // cover the whole row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_voip_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.iv_chat_left_voip_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.iv_left_voip_select);
        mVContent = view.findViewById(R.id.ll_chat_left_voip_content);
        mTvName = view.findViewById(R.id.tv_chat_left_voip_username);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mTvContent = view.findViewById(R.id.tv_chat_left_voip_content);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap calls again.
     */
    @Override
    protected void onContentClick() {
        // Without a listener the tap is dropped.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.voipClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Any other message type returns at once, and the previous call text stays.
        if (!(message instanceof VoipChatMessage)) {
            return;
        }
        // Set before super.refreshItemView, so getMessage() returns the new call during the base
        // refresh.
        mMessage = (VoipChatMessage) message;
        super.refreshItemView(message);
        // The line shows the message's own getSessionShowTitle() text.
        mTvContent.setText(mMessage.getSessionShowTitle());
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

    @Override
    protected MessageSourceView getMessageSourceView() {
        // This layout has no message-source line.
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

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }
}
