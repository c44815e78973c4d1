/*
 * A picture someone else sent, shown small until tapped.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IImageChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.ImageChatViewRefreshUIPresenter;

/**
 * Chat row for an image message from another user. The protected getters below hand the base class
 * the views of this layout. The pin, reaction and image interfaces expose the same views to the
 * presenters.
 */
public class LeftImageChatItemView extends LeftBasicUserChatItemView implements IImageChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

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
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvContent;

    /**
     * The message currently shown. It is null until the first refresh and is replaced only when an
     * ImageChatMessage arrives.
     */
    private ImageChatMessage mMessage;

    /**
     * Order matters here: views must be bound before registerListener attaches the tap listener to
     * mVContent, and before the presenter is built around this view and its getters.
     */
    public LeftImageChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        // Stored in the inherited presenter field. ImageChatViewRefreshUIPresenter gets this view,
        // so it can reach the image through contentView().
        mChatViewRefreshUIPresenter = new ImageChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // Inflating with this as root attaches the layout to this view and returns this view, so
        // each lookup below searches the inflated row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_image_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_image_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_image_select);
        mVContent = view.findViewById(R.id.fl_content);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mTvName = view.findViewById(R.id.chat_left_image_name);
        mTvSubTitle = view.findViewById(R.id.chat_left_image_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvContent = view.findViewById(R.id.chat_left_image_content);
    }

    /**
     * Keeps the base class listeners and adds the content listener on the image frame. mVContent
     * must already be set, which the constructor ensures by calling findView first.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap shows the picture full
     * screen.
     */
    @Override
    protected void onContentClick() {
        // With no click listener set, a tap does nothing.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.imageClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Any other message type is ignored, which leaves the previous message and content on
        // screen.
        if (!(message instanceof ImageChatMessage)) {
            return;
        }
        // Set before the base refresh, so any call to getMessage() made during it already returns
        // the new message.
        mMessage = (ImageChatMessage) message;
        super.refreshItemView(message);
        // Pin and reaction views are refreshed after the base row, from the same message.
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
     * This layout has no emergency confirmation view, so null is returned and callers get none.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }

    @Override
    public ImageView contentView() {
        return mIvContent;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    /**
     * This row has no sub view, so null is returned.
     */
    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
