/*
 * Displays one chat item for a reference message whose quoted content is a link card with a cover
 * image, title and summary, plus the reply text, pin marker and reaction strip. The constructor
 * inflates the layout, wires the click handlers, and then creates three presenters: pin,
 * share-link and reaction. Each presenter receives this view and reads its widgets through the
 * getter methods. On each bind, refreshItemView runs the base refresh, then the pin presenter,
 * stores the message, and finally runs the reaction presenter. Click, long-click and reaction
 * callbacks all act on the stored message.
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

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

public class RightReferencedShareLinkMessageChatItemView extends RightBasicReferenceUserChatItemView implements IShareLinkChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private ImageView mIvAvatar;
    private LinearLayout mLlContent;

    private TextView mTvAuthorName;
    private TextView mTitleView;
    private ImageView mCoverView;
    private TextView mSummaryView;
    private TextView mTvReply;
    private ImageView mIvSelect;
    private ChatSendStatusView mChatSendStatusView;

    private FrameLayout mFlReply;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;
    private TextView mTvSomeInfo;
    private View mVRoot;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    private View mItemRootView;
    private ImageView mPortraitView;
    /**
     * Assigned only in refreshItemView, so getMessage and every click handler see null until the
     * first bind.
     */
    private ReferenceMessage mReferencedChatMessage;
    private PinChatView mPinChatView;
    /**
     * Optional; stays null until setFlowItemClicked is called, and showReactionMessageItemClicked
     * skips forwarding while it is null.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;
    private ReactionMessageView mMessageReactionView;

    @Override
    protected ImageView getPortraitView(){
        return mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    public RightReferencedShareLinkMessageChatItemView(Activity activity) {
        super(activity);
        // findView must run before registerListener, because the listeners are attached to
        // mLlContent, which is null until the layout is inflated.
        findView();
        registerListener();

        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        // Assigns the inherited share-link presenter field; it fills the cover, title and summary
        // through coverView, titleView and summaryView.
        mChatViewRefreshUIPresenter = new ShareLinkChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        // The layout has no message source view, so the base class always receives null here.
        return null;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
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
        // Returns the message stored by the last refreshItemView, or null before any bind.
        return mReferencedChatMessage;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mLlContent.setOnClickListener(v -> {
            // A tap clears the shared AutoLinkHelper long-click flag and a long press sets it, so
            // the flag always reflects the latest gesture on this bubble.
            AutoLinkHelper.getInstance().setLongClick(false);

            // In select mode a tap flips the message's select flag and redraws the selector;
            // otherwise it opens the reference through referenceClickV0.
            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);

            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }
        });
        mLlContent.setOnLongClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(true);
            // The long press is consumed only outside select mode. Returning false in select mode
            // leaves the event unhandled, so releasing the press can still fire the tap handler
            // and toggle selection.
            if (!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }
            return false;
        });
    }


    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // each later findViewById searches only inside this item.
        View v = inflater.inflate(R.layout.chat_right_referenced_share_link_message, this);

        mVRoot = v.findViewById(R.id.rl_root);
        mIvAvatar = v.findViewById(R.id.chat_right_text_avatar);
        mLlContent = v.findViewById(R.id.ll_chat_right_content);
        mTvAuthorName = v.findViewById(R.id.tv_title);
        mCoverView = v.findViewById(R.id.chat_right_share_cover);
        mTitleView = v.findViewById(R.id.chat_right_share_title);
        mSummaryView = v.findViewById(R.id.link_summary);
        mTvReply = v.findViewById(R.id.tv_reply);
        mIvSelect = v.findViewById(R.id.right_text_select);
        mChatSendStatusView = v.findViewById(R.id.chat_right_text_send_status);

        mPortraitView = v.findViewById(R.id.iv_portrait);

        mFlReply = v.findViewById(R.id.fl_reply);

        mLlSomeStatusInfoWrapperParent = v.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = v.findViewById(R.id.ll_some_status_info);
        mTvTime = v.findViewById(R.id.tv_time);
        // The time label takes the skin's primary text colour once, at inflate time, and never
        // changes it on later binds.
        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_primary_text));


        mIvSomeStatus = v.findViewById(R.id.iv_some_status);
        mTvSomeInfo = v.findViewById(R.id.tv_some_info);

        mPinChatView = v.findViewById(R.id.view_pin);

        // If the layout lacks this id, the field stays null and getContentRootView falls back to
        // mLlContent.
        mItemRootView = v.findViewById(R.id.chat_right_root_layout);

        mMessageReactionView = v.findViewById(R.id.vMessageReaction);
    }

    @Override
    protected View getContentRootView() {
        if (null != mItemRootView) {
            return mItemRootView;
        }

        return mLlContent;
    }


    @Override
    TextView getAuthorNameView() {
        return mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return mTvReply;
    }

    @Override
    public TextView titleView() {
        return mTitleView;
    }

    @Override
    public TextView summaryView() {
        return mSummaryView;
    }

    @Override
    public ImageView coverView() {
        return mCoverView;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Builds a new SomeStatusView on every call rather than caching one. The reply text is the
        // content whose maximum width is bounded using mFlReply and mLlSomeStatusInfo, and the
        // white single- and double-tick icons are used for the status image.
        return SomeStatusView
                .newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply)
                .setIvStatus(mIvSomeStatus)
                .setTvInfo(mTvSomeInfo)
                .setIconDoubleTick(R.mipmap.icon_double_tick_white)
                .setIconOneTick(R.mipmap.icon_one_tick_white)
                .setTvTime(mTvTime)
                .setMaxTvContentWidthBaseOn(mFlReply,mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);

        // The pin presenter runs before mReferencedChatMessage is updated, so it must work from
        // the passed message, not the field.
        mPinChatViewRefreshUIPresenter.refreshItemView(message);

        // The cast assumes every message bound here is a ReferenceMessage; any other
        // ChatPostMessage throws ClassCastException.
        mReferencedChatMessage = (ReferenceMessage) message;

        messageReactionViewRefreshUIPresenter.refreshItemView(message);
    }

    @Override
    public View vItemRootView() {
        // Both root and sub view accessors return null, so callers of the interface get no view
        // from this item.
        return null;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // Forwards the "more" tap on the reaction strip as a reaction action anchored at
        // getAnchorView, and does nothing when no long-click listener is set.
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }

    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient reactionMessageClient, String btnText) {
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(message, reactionMessageClient, btnText);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClicked) {
        // Replaces any previously set listener; passing null turns off forwarding of reaction item
        // clicks.
        this.mFlowItemClickListener = flowItemClicked;

    }
}
