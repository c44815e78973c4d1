/*
 * Shows a discussion-invite card that the current user shared into a chat, as a right-side chat
 * item built on RightBasicUserChatItemView. The constructor inflates the layout, wires the click
 * handlers and creates the pin presenter. refreshItemView then binds each new ShareChatMessage by
 * filling the cover avatar and the summary text. The base class reaches the inflated subviews
 * through the protected getters. Clicks on the content frame either toggle selection or open the
 * invite, depending on mSelectMode.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper;
import com.selnotro.atwork.utils.AvatarHelper;

public class RightDiscussionInviteShareChatItemView extends RightBasicUserChatItemView implements IPinChatView {
    /**
     * Kept as an Activity because the invite jump needs one and the summary string is resolved
     * from it.
     */
    private Activity mContext;
    /**
     * Assigned only in refreshItemView; getMessage and both content listeners read it.
     */
    private ShareChatMessage mShareChatMessage;

    private View mVRoot;
    private ImageView mSelectView;
    private ImageView mPortraitView;
    private ImageView mAvatarView;
    private TextView mTitleView;
    private TextView mTvTime;
    private FrameLayout mFlContentView;
    private ImageView mCoverView;
    private TextView mDigestView;
    private LinearLayout mLlSomeStatusInfo;
    private ImageView mIvSomeStatus;
    private TextView mTvSomeInfo;
    private ChatSendStatusView mChatSendStatusView;
    private MessageSourceV2View mSourceView;
    private PinChatView mPinChatView;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    /**
     * The order matters: findView must fill the fields before registerListener attaches handlers
     * to mFlContentView. The presenter is created last, with this view as its IPinChatView.
     */
    public RightDiscussionInviteShareChatItemView(Activity context) {
        super(context);

        mContext = context;

        findView();
        registerListener();

        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mShareChatMessage;
    }

    private void findView() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the parent attaches the inflated layout directly under this view.
        View root = inflater.inflate(R.layout.chat_right_share_message_discussion_invite, RightDiscussionInviteShareChatItemView.this);

        mVRoot = root.findViewById(R.id.rl_root);
        mSelectView = root.findViewById(R. id.right_share_select_discussion);
        mAvatarView = root.findViewById(R. id.chat_right_share_avatar_discussion);
        mFlContentView = root.findViewById(R. id.chat_right_share_content_discussion);
        mCoverView = root.findViewById(R. id.chat_right_share_cover_discussion);
        mDigestView = root.findViewById(R. id.chat_right_share_digest_discussion);
        mTitleView = root.findViewById(R. id.chat_right_share_title_discussion);
        mChatSendStatusView = root.findViewById(R. id.chat_right_share_send_status_discussion);
        // The selection marker starts hidden whatever the layout declares.
        mSelectView.setVisibility(View.GONE);

        mSourceView = root.findViewById(R.id.message_srouce_from);
        mLlSomeStatusInfo = root.findViewById(R.id.ll_some_status_info);
        mTvTime = root.findViewById(R.id.tv_time);
        mIvSomeStatus = root.findViewById(R.id.iv_some_status);
        mTvSomeInfo = root.findViewById(R.id.tv_some_info);
        mPortraitView = root.findViewById(R.id.iv_portrait);
        mPinChatView = root.findViewById(R.id.view_pin);
    }

    /**
     * A new SomeStatusView is built on every call, and the time colour is read from the skin theme
     * each time, so a theme change is picked up on the next call.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setIvStatus(mIvSomeStatus)
                .setTvInfo(mTvSomeInfo)
                .setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // In select mode a tap flips the message's own select flag and mirrors it into the view.
        // Otherwise the tap opens the shared discussion invite.
        mFlContentView.setOnClickListener(v -> {
            if(mSelectMode){
                mShareChatMessage.select = !mShareChatMessage.select;
                select(mShareChatMessage.select);
            } else {
                ShareMsgHelper.jumpDiscussionInvite(mContext, mShareChatMessage);
            }
        } );

        // The long press is consumed and reported as a discussion-invite long click only outside
        // select mode. In select mode it returns false, leaving the event unconsumed.
        mFlContentView.setOnLongClickListener(v -> {
            if(!mSelectMode){
                mChatItemLongClickListener.discussionInviteLongClick(mShareChatMessage, getAnchorView());
                return true;
            } else {
                return false;
            }

        });
    }


    @Override
    public void refreshItemView(ChatPostMessage message) {
        // The base refresh runs first, then the pin presenter updates the pin view from the same
        // message.
        super.refreshItemView(message);

        mPinChatViewRefreshUIPresenter.refreshItemView(message);

        // The cast throws ClassCastException if a message of another type is bound to this view.
        mShareChatMessage = (ShareChatMessage) message;

        AvatarHelper.setDiscussionAvatarByAvaId(mCoverView, mShareChatMessage
                .getContent().mShareUserAvatar, false, false);


        // The summary is filled from the message's mMyName and the shared discussion's mShareName.
        mDigestView.setText(mContext.getString(R.string.invite_discussion_card_summary,
                mShareChatMessage.mMyName, mShareChatMessage.getContent().mShareName));

    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        // Returns null, so this item hands the base class no MessageSourceView.
        return null;
    }

    @Override
    protected View getContentRootView() {
        // The same frame that carries the click and long-click handlers serves as the content
        // root.
        return mFlContentView;
    }
}
