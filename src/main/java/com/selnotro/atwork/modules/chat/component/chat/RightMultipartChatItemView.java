/*
 * Messages I forwarded as one: whose chat they come from and the first of them.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MultipartChatViewRefreshUIPresenter;

/**
 * Chat row for a bundle of forwarded messages sent by the current user. Its refreshItemView only
 * runs the base refresh and the pin and reaction refresh. The title and description text come from
 * MultipartChatViewRefreshUIPresenter, which reaches them through titleView and descView.
 */
public class RightMultipartChatItemView extends RightBasicUserChatItemView implements IMultipartChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private TextView mTvTitle;
    private TextView mTvContent;

    /**
     * Null until a MultipartChatMessage has been bound.
     */
    private MultipartChatMessage mMessage;

    /**
     * findView must run before registerListener, which attaches to mVContent, and before the
     * presenter receives this view.
     */
    public RightMultipartChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        mChatViewRefreshUIPresenter = new MultipartChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_multipart_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_multipart_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_multipart_select);
        // Content clicks are taken by this inner layout, not by the whole row.
        mVContent = view.findViewById(R.id.ll_chat_right_content);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_multipart_send_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mTvTitle = view.findViewById(R.id.tv_multipart_title);
        mTvContent = view.findViewById(R.id.tv_multipart_content);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the messages it
     * bundles.
     */
    @Override
    protected void onContentClick() {
        // With no click listener set, a tap does nothing.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.RightMultipartClick(mMessage);
        }
    }

    /**
     * Messages of any other type are ignored. mMessage is set first so getMessage() already
     * returns the new message during the base refresh.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof MultipartChatMessage)) {
            return;
        }
        mMessage = (MultipartChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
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
     * This row has no source view, so the base class receives null.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    /**
     * Builds a new SomeStatusView wrapper around mTvSomeInfo on every call.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    /**
     * This getter and descView are how the presenter reaches the title and the first-message text.
     */
    @Override
    public TextView titleView() {
        return mTvTitle;
    }

    @Override
    public TextView descView() {
        return mTvContent;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    /**
     * The item root goes to IPinChatView callers; the sub view is null.
     */
    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
