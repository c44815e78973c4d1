/*
 * Renders an outgoing voice "bing" message as a chat list row. The constructor inflates its own
 * layout into itself and wires the same click and long-click handlers onto the bubble and its
 * three texts. The base class reaches the inflated child views through the getter overrides. Each
 * rebind through refreshItemView stores the message, builds a new pin presenter that refreshes the
 * pin flag, asks BingManager to fill the title with the sender's readable name, and shows the
 * duration.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;

public class RightBingVoiceChatItemView extends RightBasicUserChatItemView implements IPinChatView {
    /**
     * Replaced with a new instance on every refreshItemView call and null before the first one.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    private LinearLayout mLlChatRightContent;
    private ImageView mAvatarView;
    private ImageView mSelectView;
    private TextView mTvTitle;
    private TextView mTvVoice;
    private TextView mTvJump;
    private View mVRoot;
    /**
     * Set only by refreshItemView; the click handlers and getMessage read it, so they expect a
     * bind to have happened first.
     */
    private BingVoiceMessage mBingVoiceMessage;
    private ImageView mPortraitView;
    private PinChatView mPinChatView;

    /**
     * findViews must run before registerListener, because the listeners are attached to the views
     * it looks up.
     */
    public RightBingVoiceChatItemView(Activity activity) {
        super(activity);
        findViews();
        registerListener();
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    private void findViews() {
        // Inflating with this as the root attaches the layout to this view, so every lookup below
        // searches this row's own children.
        View rootView = ((LayoutInflater)(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.chat_right_bing_voice_message, this);
        mVRoot = rootView.findViewById(R.id.rl_root);
        mLlChatRightContent = (LinearLayout) rootView.findViewById(R.id.ll_chat_right_content);
        mAvatarView = (ImageView) rootView.findViewById(R.id.chat_right_text_avatar);
        mSelectView = (ImageView) rootView.findViewById(R.id.right_text_select);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvVoice = (TextView) rootView.findViewById(R.id.tv_voice);
        mTvJump = (TextView) rootView.findViewById(R.id.tv_click_jump);
        mPortraitView = rootView.findViewById(R.id.iv_portrait);
        mPinChatView = rootView.findViewById(R.id.view_pin);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // The bubble and all three texts share one handler, so a tap anywhere on the message
        // behaves the same way.
        mLlChatRightContent.setOnClickListener(v -> RightBingVoiceChatItemView.this.handleClick());
        mTvVoice.setOnClickListener(v -> RightBingVoiceChatItemView.this.handleClick());
        mTvTitle.setOnClickListener(v -> RightBingVoiceChatItemView.this.handleClick());
        mTvJump.setOnClickListener(v -> RightBingVoiceChatItemView.this.handleClick());

        mLlChatRightContent.setOnLongClickListener(v -> RightBingVoiceChatItemView.this.handleLongClick());
        mTvVoice.setOnLongClickListener(v -> RightBingVoiceChatItemView.this.handleLongClick());
        mTvTitle.setOnLongClickListener(v -> RightBingVoiceChatItemView.this.handleLongClick());
        mTvJump.setOnLongClickListener(v -> RightBingVoiceChatItemView.this.handleLongClick());
    }

    /**
     * Outside select mode the long press is passed on with the anchor view and consumed by
     * returning true. In select mode it returns false and is not consumed.
     */
    private boolean handleLongClick() {
        if (!mSelectMode) {
            mChatItemLongClickListener.bingLongClick(mBingVoiceMessage,getAnchorView());
            return true;
        }
        return false;
    }



    /**
     * In select mode a tap flips the message's own select flag and passes the new value to
     * select(), so false becomes true and the row shows as selected. Otherwise the tap goes to the
     * click listener, if one is set.
     */
    private void handleClick() {
        if (mSelectMode) {
            mBingVoiceMessage.select = !mBingVoiceMessage.select;
            select(mBingVoiceMessage.select);
        } else {
            if (null != mChatItemClickListener) {
                mChatItemClickListener.bingClick(mBingVoiceMessage);
            }
        }
    }

    /**
     * This layout has no send status view, so null is returned.
     */
    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return null;
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    public void refreshItemView(ChatPostMessage chatMessage) {
        super.refreshItemView(chatMessage);
        // The cast expects callers to bind only BingVoiceMessage here; any other ChatPostMessage
        // throws ClassCastException.
        mBingVoiceMessage = (BingVoiceMessage)chatMessage;

        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatMessage);

        // The discussion id is filled in only when the message is addressed to a discussion, in
        // which case "to" holds that discussion; otherwise it stays null.
        String discussionId = null;
        if (ParticipantType.Discussion == mBingVoiceMessage.mToType) {
            discussionId = mBingVoiceMessage.to;
        }
        // The params carry the title view, the sender id and domain, the optional discussion, and
        // a holder string from resources; BingManager writes the resulting title into mTvTitle.
        SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams()
                .setTextView(mTvTitle)
                .setUserId(mBingVoiceMessage.from)
                .setDomainId(mBingVoiceMessage.mFromDomain).setDiscussionId(discussionId)
                .setTitleHolder(getContext().getString(R.string.bing_msg_receive_title));
        BingManager.getInstance().setReadableTitle(setReadableNameParams);


        // The duration label comes from the message's getShowDuration().
        mTvVoice.setText(mBingVoiceMessage.getShowDuration());
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mBingVoiceMessage;
    }

    @Override
    protected View getContentRootView() {
        return mLlChatRightContent;
    }

    /**
     * This row has no message source view, so null is returned.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }
}
