/*
 * Draws the user's own outgoing "bing" message as a right-aligned bubble with a title, content
 * text, a jump label and a pin indicator. The constructor inflates the layout, wires the click
 * handlers and then creates the pin presenter; the handlers depend on the views found first. In
 * select mode a tap toggles the message's select flag and a long press is not consumed. Outside
 * select mode taps and long presses go to the chat item listeners. refreshItemView binds the
 * message, asks the presenter to refresh the pin view and has BingManager resolve the title from
 * the sender and, for group messages, the discussion.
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
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;

public class RightBingTextChatItemView extends RightBasicUserChatItemView implements IPinChatView {

    private ImageView mAvatarView;
    private View mVRoot;
    private LinearLayout mLLChatRightContent;
    /**
     * Separate from mAvatarView; getPortraitView and getAvatarView return different views.
     */
    private ImageView mPortraitView;
    private ImageView mSelectView;

    /**
     * Set by refreshItemView; the click handlers and getMessage use it, so they assume a message
     * has been bound.
     */
    private BingTextMessage mBingTextMessage;

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvJump;
    private PinChatView mPinChatView;

    /**
     * Built with this view as its IPinChatView, after findViews, so vPinView already returns the
     * inflated pin view.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    public RightBingTextChatItemView(Activity activity) {
        super(activity);
        // findViews must run before registerListener, because the listeners are attached to the
        // views it assigns.
        findViews();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    }

    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) (this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        View rootView = inflater.inflate(R.layout.chat_right_bing_text_message, this);
        mVRoot = rootView.findViewById(R.id.rl_root);
        mLLChatRightContent = (LinearLayout) rootView.findViewById(R.id.ll_chat_right_content);

        //绑定头像
        mAvatarView = (ImageView) rootView.findViewById(R.id.chat_right_text_avatar);
        mSelectView = (ImageView) rootView.findViewById(R.id.right_text_select);

        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvContent = (TextView) rootView.findViewById(R.id.tv_content);
        mTvJump = (TextView) rootView.findViewById(R.id.tv_click_jump);
        mPortraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);

        mPinChatView = rootView.findViewById(R.id.view_pin);
    }


    @Override
    protected void registerListener() {
        // Keeps the listeners the base class sets before adding the bubble's own.
        super.registerListener();

        // The container and each text view share one handler, so a tap anywhere on the bubble acts
        // the same.
        mLLChatRightContent.setOnClickListener((view) -> handleClick());


        mTvContent.setOnClickListener((e) -> handleClick());
        mTvTitle.setOnClickListener((e) -> handleClick());
        mTvJump.setOnClickListener((e) -> handleClick());


        mLLChatRightContent.setOnLongClickListener((View view) -> handleLongClick());

        mTvContent.setOnLongClickListener((e) -> handleLongClick());
        mTvTitle.setOnLongClickListener((e) -> handleLongClick());
        mTvJump.setOnLongClickListener((e) -> handleLongClick());
    }

    private boolean handleLongClick() {
        // Outside select mode the long press is forwarded with the anchor view and consumed; in
        // select mode false is returned and nothing else happens.
        if (!mSelectMode) {
            mChatItemLongClickListener.bingLongClick(mBingTextMessage, getAnchorView());
            return true;
        }

        return false;
    }

    private void handleClick() {
        if (mSelectMode) {
            // The selection flag lives on the message itself, then select() updates the check mark
            // to match.
            mBingTextMessage.select = !mBingTextMessage.select;
            select(mBingTextMessage.select);
        } else {

            // Plain taps are dropped when no click listener is set.
            if (mChatItemClickListener != null) {
                mChatItemClickListener.bingClick(mBingTextMessage);
            }
        }
    }


    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        // The base class binds its shared parts first; the cast below then requires a
        // BingTextMessage.
        super.refreshItemView(chatPostMessage);
        mBingTextMessage = (BingTextMessage) chatPostMessage;

        //置顶聊天
        mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage);

        // A discussion id is passed only when the message was sent to a discussion; for other
        // recipient types it is null.
        String discussionId = (ParticipantType.Discussion == mBingTextMessage.mToType) ? mBingTextMessage.to : null;

        SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                .setTextView(mTvTitle)
                .setUserId(mBingTextMessage.from)
                .setDomainId(mBingTextMessage.mFromDomain)
                .setDiscussionId(discussionId)
                .setTitleHolder(getContext().getString(R.string.bing_msg_receive_title));
        // BingManager writes the resolved title into mTvTitle itself, using the holder string as
        // its template.
        BingManager.getInstance().setReadableTitle(params);
        mTvContent.setText(mBingTextMessage.mContent);
    }

    @Override
    protected ImageView getSelectView() {
        return this.mSelectView;
    }

    @Override
    protected ImageView getAvatarView() {
        return this.mAvatarView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return this.mBingTextMessage;
    }

    @Override
    protected View getContentRootView() {
        return this.mLLChatRightContent;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        // This item has no send-status view or message-source view, so both getters return null.
        return null;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }
}
