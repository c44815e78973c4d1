/*
 * Renders an incoming chat bubble that quotes another message and shows a reply under it, with
 * pin, reaction and status widgets. The constructor inflates the layout, looks up every child
 * view, attaches the content click handlers and builds three presenters. On each bind,
 * refreshItemView stores the message, then lets the reaction and pin presenters refresh before the
 * inherited refresh runs. The stored ReferenceMessage is the state shared by the click handlers,
 * getMessage and the reaction callbacks. Reaction item clicks go to whichever listener was last
 * passed to setFlowItemClicked.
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
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

public class LeftReferencedRichTextMessageChatItemView extends LeftBasicReferenceUserChatItemView implements ITextChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {
    private ImageView mIvAvatar;
    private LinearLayout mLlContent;
    private TextView mTvAuthorName;
    private TextView mTvContent;
    private ImageView mIvSelect;
    private FrameLayout mFlReplay;
    private TextView mTvReply;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private ImageView mEmblemView;
    private ImageView mPortraitView;
    private ImageView mIvSomeStatus;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private LinearLayout mLlSomeStatusInfo;
    private LinearLayout mLlTags;
    private TextView mTvInfo;
    private TextView mTvTime;
    private View mVRoot;

    private View mItemRootView;
    private PinChatView mPinChatView;

    /**
     * Null until the first refreshItemView, so the click handlers and getMessage depend on a bind
     * having happened first.
     */
    private ReferenceMessage mReferencedChatMessage;
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;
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
     * findView must run before registerListener, because the listeners are attached to mLlContent,
     * which findView assigns. mChatViewRefreshUIPresenter is an inherited field, filled here with
     * a text presenter tied to this view.
     */
    public LeftReferencedRichTextMessageChatItemView(Activity context) {
        super(context);

        findView();
        registerListener();
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mChatViewRefreshUIPresenter = new TextChatViewRefreshUIPresenter(context, this);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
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

    @Override
    protected void registerListener() {
        super.registerListener();
        // Clears the shared AutoLinkHelper long-click flag, which the long-click handler below
        // sets. In select mode a tap flips the message's select flag and shows the new state.
        // Otherwise the tap goes to referenceClickV0.
        mLlContent.setOnClickListener(view -> {
            AutoLinkHelper.getInstance().setLongClick(false);
            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);

            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);

            }

        });

        // Consumes the long press (returns true) only outside select mode, after handing the
        // message and anchor view to referenceLongClick. In select mode it returns false and
        // leaves the event unconsumed, so Android still fires the click listener on release, which
        // toggles selection.
        mLlContent.setOnLongClickListener(view -> {
            AutoLinkHelper.getInstance().setLongClick(true);
            if (!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;

            }
            return false;
        });
    }


    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated layout to this view, so every lookup
        // below searches its children.
        View view = inflater.inflate(R.layout.chat_left_referenced_text_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mTvName = (TextView) view.findViewById(R.id.chat_left_text_username);
        mPortraitView = (ImageView) view.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) view.findViewById(R.id.iv_emblem);
        mTvSubTitle = view.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = (TextView) view.findViewById(R.id.tv_left_user_info);
        mIvAvatar = (ImageView) view.findViewById(R.id.chat_left_text_avatar);
        mLlContent = (LinearLayout) view.findViewById(R.id.ll_chat_left_content);
        mTvAuthorName = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mFlReplay = view.findViewById(R.id.fl_reply);
        mTvReply = view.findViewById(R.id.tv_reply);
        mIvSelect = view.findViewById(R.id.left_text_select);
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = view.findViewById(R.id.ll_some_status_info);
        mTvTime = view.findViewById(R.id.tv_time);
        mIvSomeStatus = view.findViewById(R.id.iv_some_status);
        mLlTags = (LinearLayout) view.findViewById(R.id.ll_tags);
        mPinChatView = view.findViewById(R.id.view_pin);
        // The id is looked up in the left-hand layout. If it is absent there, findViewById returns
        // null, and getContentRootView falls back to mLlContent.
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) view.findViewById(R.id.vMessageReaction);

    }

    /**
     * Builds a new SomeStatusView on every call. It uses the reply TextView as the content the
     * status sits beside, takes the time colour from the current skin, and caps the content width
     * based on the reply frame and the status info row.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply)
                .setIvStatus(mIvSomeStatus)
                .setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setMaxTvContentWidthBaseOn(mFlReplay, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo)
                ;
    }

    /**
     * The cast needs a ReferenceMessage; any other ChatPostMessage throws ClassCastException. The
     * field is set first so that getMessage and the click handlers already return the new message
     * while the presenters and super refresh.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        mReferencedChatMessage = (ReferenceMessage) message;
        messageReactionViewRefreshUIPresenter.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        super.refreshItemView(message);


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
     * Prefers the item root when the layout provided one; otherwise the content LinearLayout
     * serves as the root.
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

    /**
     * Returns null because this layout has no confirm-emergency view.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    /**
     * Returns null because this layout has no message source view.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    public TextView contentView() {
        return mTvContent;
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
     * Returns null because this item supplies no sub view to the pin presenter interface.
     */
    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    /**
     * Does nothing when no long-click listener is set. Otherwise it passes the current message and
     * the anchor view to reactionMessageClick.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    /**
     * Forwards only when setFlowItemClicked has supplied a listener; without one the click is
     * dropped.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage chatMessage,ReactionMessageClient reactionEmoji,String emojiType) {
        if (null != mFlowItemClickListener) {
            mFlowItemClickListener.showReactionMessageItemClicked(chatMessage, reactionEmoji, emojiType);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off forwarding of reaction item clicks.
     */
    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        mFlowItemClickListener = listener;
    }
}
