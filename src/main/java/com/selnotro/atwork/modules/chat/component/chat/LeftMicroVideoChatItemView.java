/*
 * A short video someone else sent: its first frame; a tap plays it.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter;

/**
 * Chat row for a short video from another user. The cover image is exposed to
 * MicroVideoChatViewRefreshUIPresenter through coverView(), and the pin and reaction views are
 * exposed the same way.
 */
public class LeftMicroVideoChatItemView extends LeftBasicUserChatItemView implements IMicroVideoChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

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
    private ImageView mIvCover;

    /**
     * The last MicroVideoChatMessage shown, null until the first refresh.
     */
    private MicroVideoChatMessage mMessage;

    /**
     * Views are bound first, so registerListener finds mVContent. The presenter, built last, can
     * then reach every view through this row's getters.
     */
    public LeftMicroVideoChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        // The presenter gets the activity as well as this view, and is stored in the inherited
        // presenter field.
        mChatViewRefreshUIPresenter = new MicroVideoChatViewRefreshUIPresenter(activity, this);
    }

    private void findView() {
        // Inflated with this as root, so the layout is attached here and the lookups search it.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_micro_video_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_select);
        mVContent = view.findViewById(R.id.micro_video_content_left);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mTvName = view.findViewById(R.id.chat_left_image_name);
        mTvSubTitle = view.findViewById(R.id.chat_left_image_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvCover = view.findViewById(R.id.chat_left_thumbnail);
    }

    /**
     * Base listeners stay in place, and the content listener is added on the video frame.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap plays the video.
     */
    @Override
    protected void onContentClick() {
        // With no click listener set, the tap has no effect.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.microVideoClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Other message types return early, and the previous video stays on screen.
        if (!(message instanceof MicroVideoChatMessage)) {
            return;
        }
        // Assigned before the base refresh, so getMessage() returns this video during it.
        mMessage = (MicroVideoChatMessage) message;
        super.refreshItemView(message);
        // Pin and reactions follow the base refresh, for the same message.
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
     * This layout has no emergency confirmation view, so null is returned.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }

    /**
     * The thumbnail view bound from chat_left_thumbnail in findView, handed out as the cover.
     */
    @Override
    public ImageView coverView() {
        return mIvCover;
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
