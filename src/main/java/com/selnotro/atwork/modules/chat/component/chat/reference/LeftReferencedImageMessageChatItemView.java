/*
 * Draws a left-side chat row for a reply that quotes an image message. The constructor inflates a
 * fixed layout into this view, wires the listeners, then creates three presenters, and the base
 * class reaches the inflated widgets only through the getter overrides here. On each
 * refreshItemView the base class draws first, then the pin presenter runs, then the message is
 * kept as a ReferenceMessage for the click handlers, and the reaction presenter runs last. A tap
 * on the bubble toggles selection in select mode or reports a reference click otherwise, while a
 * tap on the picture opens the in-chat image viewer for the quoted message.
 */
package com.selnotro.atwork.modules.chat.component.chat.reference;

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
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IImageChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.ImageChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity;

public class LeftReferencedImageMessageChatItemView extends LeftBasicReferenceUserChatItemView implements IImageChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {
    /**
     * Given this view as its IPinChatView, whose vPinView and vItemRootView return the pin widget
     * and the row root; it runs on every refreshItemView.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;
    private View mVRoot;

    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private TextView mTvName;
    private TextView mTvAuthorName;
    private TextView mTvReply;
    private TextView mTvSubTitle;
    private TextView mTvInfo;

    private ImageView mIvAvatar;
    private LinearLayout mLlTags;
    private LinearLayout mLlContent;
    private ImageView mIvSelect;
    private ImageView mIvContent;
    private FrameLayout mFlReply;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;

    private View mItemRootView;
    private LinearLayout mLlSomeStatusInfo;
    private LinearLayout mLlSomeStatusInfoWrapperParent;

    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;

    /**
     * Stays null until the first refreshItemView; getMessage, the click handlers and the reaction
     * callbacks all read it, and it is replaced each time a new message is bound to the row.
     */
    private ReferenceMessage mReferencedChatMessage;
    /**
     * Set only through setFlowItemClicked; while it is null, sticker taps in the reaction strip
     * are dropped.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;


    @Override
    protected ImageView getEmblemView() {
        return this.mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return this.mPortraitView;
    }

    public LeftReferencedImageMessageChatItemView(Activity activity) {
        super(activity);

        // Order matters: registerListener attaches handlers to mLlContent and mIvContent, which
        // exist only after findView has inflated the layout.
        findView();
        registerListener();

        // The presenters are built after the widgets exist; the image presenter fills the
        // base-class field mChatViewRefreshUIPresenter and is given this as an IImageChatView,
        // whose contentView returns mIvContent.
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        mChatViewRefreshUIPresenter = new ImageChatViewRefreshUIPresenter(this);
    }


    @Override
    public ImageView contentView() {
        return this.mIvContent;
    }


    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ImageView getAvatarView() {
        return this.mIvAvatar;
    }

    @Override
    protected ImageView getSelectView() {
        return this.mIvSelect;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return this.mReferencedChatMessage;
    }

    @Override
    protected void registerListener() {
        // Base listeners are set up first, then the bubble and image handlers below are added on
        // top.
        super.registerListener();

        this.mLlContent.setOnClickListener(view -> {
            // Records on the shared AutoLinkHelper that this gesture was a plain tap; the
            // long-press handler below sets the same flag to true.
            AutoLinkHelper.getInstance().setLongClick(false);

            // In select mode a tap flips the select flag stored on the message itself and passes
            // the new value to select; outside select mode it is reported as a reference click.
            if(this.mSelectMode){
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }
        });

        this.mLlContent.setOnLongClickListener(view -> {
            AutoLinkHelper.getInstance().setLongClick(true);

            // A long press is consumed only outside select mode; returning false in select mode
            // means Android still delivers the click when the finger lifts, so the press toggles
            // selection instead of reaching referenceLongClick.
            if(!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }

            return false;
        });

        // The viewer receives the quoted message held in referencingChatMessage, not the reply
        // that wraps it, so it shows the quoted picture.
        this.mIvContent.setOnClickListener(view -> ImageSwitchInChatActivity.showImageSwitchView(this.getContext(), this.mReferencedChatMessage.referencingChatMessage, null));
    }

    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated layout directly to this view, so every
        // lookup below searches its children.
        View v = inflater.inflate(R.layout.chat_left_referenced_image_message, this);

        mVRoot = v.findViewById(R.id.rl_root);
        mTvName = (TextView) v.findViewById(R.id.chat_left_text_username);
        mPortraitView = (ImageView) v.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) v.findViewById(R.id.iv_emblem);
        mTvSubTitle = (TextView) v.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = (TextView) v.findViewById(R.id.tv_left_user_info);
        mIvAvatar = (ImageView) v.findViewById(R.id.chat_left_text_avatar);
        mLlContent = (LinearLayout) v.findViewById(R.id.ll_chat_left_content);
        mTvAuthorName = (TextView) v.findViewById(R.id.tv_title);
        mIvContent = (ImageView) v.findViewById(R.id.iv_content);
        mTvReply = (TextView) v.findViewById(R.id.tv_reply);
        mIvSelect = (ImageView) v.findViewById(R.id.left_text_select);
        mFlReply = (FrameLayout) v.findViewById(R.id.fl_reply);
        mLlSomeStatusInfoWrapperParent = (LinearLayout) v.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = (LinearLayout) v.findViewById(R.id.ll_some_status_info);
        mTvTime = (TextView) v.findViewById(R.id.tv_time);
        mIvSomeStatus = (ImageView) v.findViewById(R.id.iv_some_status);
        mLlTags = (LinearLayout) v.findViewById(R.id.ll_tags);

        mPinChatView = v.findViewById(R.id.view_pin);
        // Looked up by this id as it stands; if the layout lacks it the field stays null and
        // getContentRootView falls back to mLlContent.
        mItemRootView = v.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) v.findViewById(R.id.vMessageReaction);
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // A new SomeStatusView is built on each call, tying the reply text, status icon and time
        // together; the time colour comes from the skin theme via the application base context,
        // and the reply's maximum width is set relative to mFlReply and mLlSomeStatusInfo.
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply)
                .setIvStatus(mIvSomeStatus)
                .setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setMaxTvContentWidthBaseOn(mFlReply, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        // Kept only after super and the pin presenter have run, so during those calls getMessage
        // still returns the previously bound message, or null on the first bind; a message that is
        // not a ReferenceMessage throws ClassCastException here.
        mReferencedChatMessage = (ReferenceMessage) message;

        messageReactionViewRefreshUIPresenter.refreshItemView(message);

    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getSubTitleView() {
        return this.mTvSubTitle;
    }

    @Override
    protected TextView getInfoView() {
        return this.mTvInfo;
    }

    @Override
    public View getTagLinerLayout() {
        return this.mLlTags;
    }

    @Override
    protected View getContentRootView() {
        // Prefers the whole row root when the layout provides it, otherwise the content bubble.
        if(this.mItemRootView != null) {
            return this.mItemRootView;
        }

        return this.mLlContent;
    }

    @Override
    TextView getAuthorNameView() {
        return this.mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return this.mTvReply;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        // This row has no emergency-confirm widget, so null is returned; the message source view
        // below is absent in the same way.
        return null;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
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
        // No sub view is supplied alongside vItemRootView.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // Sends the reaction "more" tap to the long-click listener with the same anchor a long
        // press uses; nothing happens while no listener is set.
        if(mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient messageClient, String sticker) {
        // Passes the sticker tap on unchanged to the listener set through setFlowItemClicked.
        if(mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(message, messageClient, sticker);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        this.mFlowItemClickListener = flowItemClickListener;
    }
}
