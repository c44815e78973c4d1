/*
 * A burn-after-reading message I sent: its content stays hidden here too.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;

/**
 * The right-side row for a burn message. It fills the avatar, select and send-status parts through
 * the base class getters. The bubble always shows a fixed prompt in place of the content, and
 * there is no source bar.
 */
public class RightBurnChatItemView extends RightBasicUserChatItemView {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private TextView mTvContent;

    /**
     * Holds the message last given to refreshItemView. getMessage returns it to the base classes,
     * and onContentClick passes it on.
     */
    private ChatPostMessage mMessage;


    public RightBurnChatItemView(Activity activity) {
        super(activity);
        // findView must come before registerListener. Otherwise mVContent would still be null when
        // it is registered, and getChatSendStatusView would return null, so the resend listener
        // would be skipped.
        findView();
        registerListener();
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_burn_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.iv_chat_right_burn_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.iv_right_burn_select);
        mVContent = view.findViewById(R.id.ll_tv_content);
        mChatSendStatusView = view.findViewById(R.id.chat_right_image_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mTvContent = view.findViewById(R.id.tv_chat_right_burn_content);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Hands the content bubble to the base class's content-tap handling, which leads to
        // onContentClick.
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the message for its
     * reading time, after which it burns.
     */
    @Override
    protected void onContentClick() {
        if (null != mChatItemClickListener) {
            // mMessage is passed as it is. It is null if no message has been shown yet.
            mChatItemClickListener.burnClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Assigned before super.refreshItemView, so getMessage already returns the new message
        // while the base classes refresh.
        mMessage = message;
        super.refreshItemView(message);
        // Always the fixed prompt string. The message's own content is never placed in this text
        // view.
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
        // Returns null because this layout has no source bar.
        return null;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Calls newSomeStatusView on every call, wrapping the same mTvSomeInfo text view.
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        // Gives RightBasicUserChatItemView the view it uses to wire the resend tap and to show the
        // send state.
        return mChatSendStatusView;
    }
}
