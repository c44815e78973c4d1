/*
 * A call I made in this chat: how it went and how long it was.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;

/**
 * Binds one call record into a right-side chat row. The base class fills the shared parts, and the
 * text view shows the message's session show title. The constructor inflates the layout, looks up
 * the views and registers listeners. A tap on the content goes to the listener's voip handler with
 * the bound message, and refreshItemView ignores messages of any other type.
 */
public class RightVoipChatItemView extends RightBasicUserChatItemView {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private TextView mTvContent;

    private VoipChatMessage mMessage;


    public RightVoipChatItemView(Activity activity) {
        super(activity);
        // findView must run before registerListener, which reads mVContent.
        findView();
        registerListener();
    }

    private void findView() {
        // Inflating with this row as root attaches the layout to the row, so the lookups below
        // search that layout.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_voip_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.iv_chat_right_voip_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.iv_right_voip_select);
        mVContent = view.findViewById(R.id.ll_chat_right_voip_content);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mTvContent = view.findViewById(R.id.tv_chat_right_voip_content);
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
        // Without a listener the tap does nothing. Before the first bind the listener would
        // receive a null message.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.voipClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // A message of any other type is ignored, so the row keeps the previous call's text.
        if (!(message instanceof VoipChatMessage)) {
            return;
        }
        mMessage = (VoipChatMessage) message;
        super.refreshItemView(message);
        // Set after the base refresh, from the stored call message.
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
        // This row gives the base class no message source view.
        return null;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Only the info text is set, so refreshUI just hides it.
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }
}
