/*
 * Pictures someone else sent with a comment: the pictures in a grid and the comment under them.
 */
package com.selnotro.atwork.modules.chat.component.chat.anno;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.LeftBasicUserChatItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter;

/**
 * Left-hand user message showing pictures and a comment. Unlike the file view, its refreshItemView
 * fills neither of them directly; it exposes the picture list, comment and wrapper through
 * IAnnoImageChatView to the presenter built in the constructor, which is handed this view.
 */
public class LeftAnnoImageChatItemView extends LeftBasicUserChatItemView implements IAnnoImageChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private ImageView mIvEmblem;
    private View mLlTags;
    private MessageSourceView mSourceView;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private RecyclerView mRvImageContent;
    private TextView mTvComment;
    private FrameLayout mFlCommentAndStatus;

    private AnnoImageChatMessage mMessage;

    /**
     * Made once per view; the same object is also stored in the inherited presenter field.
     */
    private AnnoImageChatViewRefreshUIPresenter mAnnoImageChatViewRefreshUIPresenter;

    /**
     * Order matters here: views are found, listeners are then registered on them, and only then is
     * the presenter built and wired to the adapter.
     */
    public LeftAnnoImageChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        // Built after findView, so any getter it calls already returns the inflated views.
        mAnnoImageChatViewRefreshUIPresenter = new AnnoImageChatViewRefreshUIPresenter(activity, this);
        // Puts this presenter in the inherited mChatViewRefreshUIPresenter slot, so the base class
        // holds the same object rather than a separate one.
        mChatViewRefreshUIPresenter = mAnnoImageChatViewRefreshUIPresenter;
        // Handles taps on single pictures. In select mode, or before any message is bound, the tap
        // counts as a tap on the whole content; otherwise it names the tapped picture.
        mAnnoImageChatViewRefreshUIPresenter.getAdapter().setOnItemClickListener((adapter, v, position) -> {
            if (mSelectMode || null == mMessage) {
                handleContentClick();
                return;
            }
            // The adapter position indexes getContentInfos() directly, so the grid's rows must
            // follow that list's order and size; for example, tapping the third picture gives
            // position 2 and the third content info.
            ImageContentInfo contentInfo = mMessage.getContentInfos().get(position);
            // With no listener set, the picture tap does nothing.
            if (null != mChatItemClickListener) {
                mChatItemClickListener.annoImageClick(mMessage, contentInfo);
            }
        });
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_image_message_anno_with_comment, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_image_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_image_select);
        mVContent = view.findViewById(R.id.chat_left_image_layout);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mTvName = view.findViewById(R.id.chat_left_image_name);
        mTvSubTitle = view.findViewById(R.id.chat_left_image_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent_in_anno_image_comment_view);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mRvImageContent = view.findViewById(R.id.rv_image_content);
        mTvComment = view.findViewById(R.id.tv_comment_in_anno_image_comment_view);
        mFlCommentAndStatus = view.findViewById(R.id.layout_chat_message_item_time_info_in_anno_image_view);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // The content area gets the base content listener after the base listeners are in place.
        registerContentListener(mVContent);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof AnnoImageChatMessage)) {
            return;
        }
        // Set before the super call so getMessage already returns this message if the base refresh
        // asks for it.
        mMessage = (AnnoImageChatMessage) message;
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

    @Override
    protected MessageSourceView getMessageSourceView() {
        return mSourceView;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // A fresh SomeStatusView is built on each call, with only the wrapper set.
        return SomeStatusView.newSomeStatusView().setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent);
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
        // Returns null because this layout has no emergency-confirm view.
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }

    /**
     * The grid, the comment and the comment-with-status wrapper are the views IAnnoImageChatView
     * requires; they are handed out as found in findView.
     */
    @Override
    public RecyclerView mediaContentView() {
        return mRvImageContent;
    }

    @Override
    public TextView commentView() {
        return mTvComment;
    }

    @Override
    public View commentAndSomeStatusInfoView() {
        return mFlCommentAndStatus;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        // Returns null, so no sub view is offered through IPinChatView.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
