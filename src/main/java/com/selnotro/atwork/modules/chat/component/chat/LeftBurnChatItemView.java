/*
 * A burn-after-reading message someone else sent: only a "tap to read" until it is opened, and
 * it burns once read.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

/**
 * Inflates chat_left_burn_message and hands its views to the base class through the getters. The
 * bubble never shows the message body, only the fixed "tap to read" text.
 */
public class LeftBurnChatItemView extends LeftBasicUserChatItemView {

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

    /**
     * Set before the parent refresh, so any getMessage call made during that refresh already sees
     * the new message. It is null until the first refresh.
     */
    private ChatPostMessage mMessage;


    public LeftBurnChatItemView(Activity activity) {
        super(activity);
        // findView must run first, because registerListener attaches to mVContent, which is null
        // until the layout is looked up.
        findView();
        registerListener();
    }

    private void findView() {
        // Inflating with this view as root attaches the layout here, so the lookups below search
        // this row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_burn_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.iv_chat_left_burn_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.iv_left_burn_select);
        mVContent = view.findViewById(R.id.ll_chat_left_burn_content);
        mTvName = view.findViewById(R.id.tv_chat_left_burn_username);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mTvContent = view.findViewById(R.id.tv_chat_left_burn_content);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Taps and presses are caught on the bubble, not on the whole row.
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the message for its
     * reading time, after which it burns.
     */
    @Override
    protected void onContentClick() {
        if (null != mChatItemClickListener) {
            // Passes the current message to burnClick. With no listener set, a tap does nothing.
            mChatItemClickListener.burnClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        mMessage = message;
        super.refreshItemView(message);
        // Set after the parent refresh, so the fixed prompt is what the bubble shows.
        mTvContent.setText(R.string.burn_message_tap_to_read);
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
        // This row has no message-source strip.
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
        // A burn message row has no emergency confirm button, so the base refresh skips that step.
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }
}
