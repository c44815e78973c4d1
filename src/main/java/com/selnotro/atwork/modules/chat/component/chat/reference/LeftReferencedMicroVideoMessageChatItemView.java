/*
 * Renders a left-side chat bubble for a reference message whose quoted part is a micro video,
 * showing the quoted author, a cover image and the reply text. The constructor inflates the
 * layout, caches its widgets, attaches tap handlers and then creates three presenters, each handed
 * this view. refreshItemView binds a message through the base class and the reaction and pin
 * presenters, then stores it for the handlers to read. The small getters feed the cached widgets
 * to the base class and the presenters, returning null where this layout has no such view.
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
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity;

public class LeftReferencedMicroVideoMessageChatItemView extends LeftBasicReferenceUserChatItemView implements IMicroVideoChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener{

    /**
     * Set only in refreshItemView; every click handler and both reaction callbacks read it at the
     * moment they fire, so they act on the message most recently bound.
     */
    private ReferenceMessage mReferencedChatMessage;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvReply;
    private TextView mTvAuthorName;
    private ImageView mCoverView;
    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private FrameLayout mFlReply;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;
    private ImageView mIvAvatar;
    private LinearLayout mLlContent;


    private View mVRoot;

    //选择模式中 选中项的图标
    private ImageView mIvSelect;

    private LinearLayout mLlTags;
    private PinChatView mPinChatView;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    /**
     * Looked up by the id chat_right_root_layout; findViewById gives null when the inflated layout
     * lacks that id, which getContentRootView guards against.
     */
    private View mItemRootView;
    private ReactionMessageView mMessageReactionView;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    /**
     * findView must fill the widget fields before registerListener attaches handlers to mLlContent
     * and mCoverView, or those calls would hit null. mChatViewRefreshUIPresenter is an inherited
     * field that is set here to the micro-video presenter, which also takes the activity.
     */
    public LeftReferencedMicroVideoMessageChatItemView(Activity context) {
        super(context);
        findView();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        mChatViewRefreshUIPresenter = new MicroVideoChatViewRefreshUIPresenter(context, this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }


    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }

    @Override
    protected ImageView getSelectView() {
        return mIvSelect;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mReferencedChatMessage;
    }

    /**
     * Each handler reads mReferencedChatMessage when tapped rather than capturing a message, so
     * the same handlers serve whatever message this view was last refreshed with.
     */
    @Override
    protected void registerListener() {
        super.registerListener();

        // A tap first tells the shared AutoLinkHelper the gesture was not a long press. In select
        // mode it flips the message's select flag and passes the new value to select, so a second
        // tap restores the first state; otherwise the message goes to the item click listener.
        mLlContent.setOnClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(false);

            if(mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }
        });

        // In normal mode it returns true, consuming the long press so no tap follows. In select
        // mode it returns false, leaving the event unconsumed.
        mLlContent.setOnLongClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(true);

            if(!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }
            return false;
        });

        // Opens the image switch view for the quoted message in referencingChatMessage, not for
        // the reference message itself, passing null as the third argument.
        mCoverView.setOnClickListener(v -> {
            ImageSwitchInChatActivity.showImageSwitchView(getContext(), mReferencedChatMessage.referencingChatMessage, null);
        });
    }


    /**
     * Inflating with this as root attaches the layout to this view, so every lookup below searches
     * this view's own tree.
     */
    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_left_referenced_micro_video_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mTvName = (TextView) view.findViewById(R.id.chat_left_text_username);
        mPortraitView = (ImageView) view.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) view.findViewById(R.id.iv_emblem);

        mTvSubTitle = (TextView) view.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = (TextView) view.findViewById(R.id.tv_left_user_info);
        mIvAvatar = (ImageView) view.findViewById(R.id.chat_left_text_avatar);
        mLlContent = (LinearLayout) view.findViewById(R.id.ll_chat_left_content);
        mTvAuthorName = (TextView) view.findViewById(R.id.tv_title);
        mCoverView = (ImageView) view.findViewById(R.id.iv_video_cover);
        mTvReply = (TextView) view.findViewById(R.id.tv_reply);
        mIvSelect = (ImageView) view.findViewById(R.id.left_text_select);
        mFlReply = (FrameLayout) view.findViewById(R.id.fl_reply);
        mLlSomeStatusInfoWrapperParent = (LinearLayout) view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = (LinearLayout) view.findViewById(R.id.ll_some_status_info);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mIvSomeStatus = (ImageView) view.findViewById(R.id.iv_some_status);
        mLlTags = (LinearLayout) view.findViewById(R.id.ll_tags);
        mPinChatView = (PinChatView)view.findViewById(R.id.view_pin);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) view.findViewById(R.id.vMessageReaction);
    }


    /**
     * Builds a new SomeStatusView on every call and wires the reply text, status icon and time
     * into it. The time colour is read from the skin theme at call time. The reply text's maximum
     * width is set from mFlReply and mLlSomeStatusInfo.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply).setIvStatus(mIvSomeStatus).setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setMaxTvContentWidthBaseOn(mFlReply, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }



    /**
     * The cast throws ClassCastException for a message that is not a ReferenceMessage. The field
     * is assigned last, so while the base refresh and the presenters run, getMessage still returns
     * the previously bound message; the presenters get the new one as their argument.
     */
    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        super.refreshItemView(chatPostMessage);
        messageReactionViewRefreshUIPresenter.refreshItemView(chatPostMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage);
        mReferencedChatMessage = (ReferenceMessage)chatPostMessage;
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
    public View getTagLinerLayout() {
        return mLlTags;
    }

    /**
     * Prefers the item root found in findView and falls back to the content bubble when that id
     * was absent.
     */
    @Override
    protected View getContentRootView() {
        if(mItemRootView != null) {
            return mItemRootView;
        }

        return mLlContent;
    }

    @Override
    protected MessageSourceView getMessageSourceView() { return null; }

    @Override
    TextView getAuthorNameView() {
        return mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return mTvReply;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    /**
     * Cover accessor for IMicroVideoChatView, reachable by the micro-video presenter that the
     * constructor gives this view.
     */
    @Override
    public ImageView coverView() {
        return mCoverView;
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
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    /**
     * Opens the reaction menu through the long-click listener, anchored the same way as a long
     * press; does nothing if no long-click listener is set.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if(this.mChatItemLongClickListener != null) {
            this.mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    /**
     * Passes a reaction sticker tap to the listener set through setFlowItemClicked; until one is
     * set, such taps are dropped.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient client, String stickerId) {
        if (this.mFlowItemClickListener != null) {
            this.mFlowItemClickListener.showReactionMessageItemClicked(message ,client , stickerId);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener){
        this.mFlowItemClickListener = listener;
    }

    @Override
    public View vItemSubView() {
        return null;
    }
}
