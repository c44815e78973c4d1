/*
 * Draws an outgoing chat bubble for a ReferenceMessage, showing the author name, reply text and
 * content inside one inflated layout. The constructor caches the child views, wires the clicks and
 * then builds three presenters that read those views back through the overridden getters.
 * refreshItemView stores the message first, then runs the base refresh, then the pin and reaction
 * presenters. Clicks on the content block toggle selection or go to the item listeners, and
 * reaction callbacks are passed on only when a listener has been set.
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
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

/**
 * Each getter hands one cached child view to the base class or a presenter, so all of them depend
 * on findView having run.
 */
public class RightReferencedRichTextMessageChatItemView extends RightBasicReferenceUserChatItemView implements ITextChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private TextView mTvAuthorName;

    private TextView mTvReply;

    private TextView mTvContent;

    private LinearLayout mLlContent;

    private ReactionMessageView mMessageReactionView;

    private View mVRoot;

    private ImageView mIvAvatar;

    private FrameLayout mFlReplay;
    private ImageView mIvSelect;

    private LinearLayout mLlSomeStatusInfoWrapperParent;

    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;
    private TextView mTvSomeInfo;
    private ChatSendStatusView mChatSendStatusView;
    private ImageView mPortraitView;
    private PinChatView mPinChatView;
    private View mItemRootView;

    /**
     * Null until the first refreshItemView, so the click handlers and getMessage pass null before
     * then.
     */
    private ReferenceMessage mReferencedChatMessage;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    /**
     * Set through setFlowItemClicked; until then reaction item clicks are ignored.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;


    /**
     * findView must run before registerListener, which dereferences mLlContent and mTvTime. The
     * presenters are built last because they take this view and read its cached children.
     */
    public RightReferencedRichTextMessageChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        this.mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        // Assigns the inherited text presenter field rather than a field declared here.
        this.mChatViewRefreshUIPresenter = new TextChatViewRefreshUIPresenter(activity, this);
        this.messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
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
        return mIvAvatar;
    }

    @Override
    protected ImageView getSelectView() {
        return this.mIvSelect;
    }

    /**
     * Returns the message stored by refreshItemView, typed as the base ChatPostMessage.
     */
    @Override
    protected ChatPostMessage getMessage() {
        return mReferencedChatMessage;
    }

    @Override
    protected ImageView getPortraitView() {
        return this.mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    /**
     * Calls super first so the base listeners are in place before the content block gets its own
     * handlers.
     */
    @Override
    protected void registerListener() {
        super.registerListener();

        // Both handlers record on the shared AutoLinkHelper singleton whether the gesture was a
        // long click: a plain click sets the flag to false and a long click sets it to true.
        this.mLlContent.setOnClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(false);

            // In select mode a tap flips the message's select flag and redraws the check state to
            // match. Otherwise the tap goes to referenceClickV0 with the current message.
            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }
        });

        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_primary_text));
        this.mLlContent.setOnLongClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(true);
            // Outside select mode the long click is consumed, so no click follows. In select mode
            // it returns false, and under standard Android handling the release then fires the
            // click listener, which toggles selection.
            if (!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }

            return false;
        });
    }

    /**
     * This layout has no message source view, so this always returns null.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    /**
     * Inflates with this view as the root, so the layout's views become children of this item. Any
     * id missing from the layout leaves its field null.
     */
    private void findView() {
        final LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.chat_right_referenced_text_message, this);
        this.mVRoot = view.findViewById(R.id.rl_root);
        this.mIvAvatar = view.findViewById(R.id.chat_right_text_avatar);

        this.mLlContent = view.findViewById(R.id.ll_chat_right_content);
        this.mTvAuthorName = view.findViewById(R.id.tv_title);
        this.mTvContent = view.findViewById(R.id.tv_content);
        this.mFlReplay = view.findViewById(R.id.fl_reply);
        this.mTvReply = view.findViewById(R.id.tv_reply);

        this.mIvSelect = view.findViewById(R.id.right_text_select);
        this.mChatSendStatusView = view.findViewById(R.id.chat_right_text_send_status);

        this.mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        this.mLlSomeStatusInfo = view.findViewById(R.id.ll_some_status_info);
        this.mTvTime = view.findViewById(R.id.tv_time);
        this.mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_primary_text));
        this.mIvSomeStatus = view.findViewById(R.id.iv_some_status);
        this.mTvSomeInfo = view.findViewById(R.id.tv_some_info);

        this.mPortraitView = view.findViewById(R.id.iv_portrait);

        mPinChatView = view.findViewById(R.id.view_pin);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);

        this.mMessageReactionView = view.findViewById(R.id.vMessageReaction);
    }

    /**
     * Builds a fresh SomeStatusView on every call. The reply text serves as the content view, the
     * ticks use the white icons, and the content width limit is based on mFlReplay and
     * mLlSomeStatusInfo.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply)
                .setIvStatus(mIvSomeStatus)
                .setTvInfo(mTvSomeInfo)
                .setIconDoubleTick(R.mipmap.icon_double_tick_white)
                .setIconOneTick(R.mipmap.icon_one_tick_white)
                .setTvTime(mTvTime)
                .setMaxTvContentWidthBaseOn(mFlReplay, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    /**
     * The cast throws ClassCastException for any message that is not a ReferenceMessage. The field
     * is assigned before super.refreshItemView, so any getMessage call during the base refresh
     * returns the new message and not the previous one.
     */
    @Override
    public void refreshItemView(ChatPostMessage messageItem) {
        this.mReferencedChatMessage = (ReferenceMessage) messageItem;

        super.refreshItemView(messageItem);
        // The pin and reaction presenters run after the base refresh, always in this order.
        mPinChatViewRefreshUIPresenter.refreshItemView(messageItem);
        messageReactionViewRefreshUIPresenter.refreshItemView(messageItem);
    }

    @Override
    public View vItemRootView() {
        return null;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    /**
     * Prefers the outer item root and falls back to the content block when the layout has no
     * chat_right_root_layout and findViewById returned null.
     */
    @Override
    protected View getContentRootView() {
        if(null != mItemRootView) {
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
    public TextView contentView() {
        return mTvContent;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    /**
     * Opens the reaction menu through the long-click listener, anchored at the same view the long
     * click uses. It does nothing if no long-click listener is set.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if(null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    /**
     * Only forwards the call. With no listener set, the click is ignored.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage chatPostMessage, ReactionMessageClient reactionMessageClient, String memberId) {
        if(null != mFlowItemClickListener) {
            mFlowItemClickListener.showReactionMessageItemClicked(chatPostMessage, reactionMessageClient, memberId);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        mFlowItemClickListener = flowItemClickListener;
    }
}
