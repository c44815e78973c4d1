/*
 * Shows an incoming bing as a text card in a left-aligned chat row. The constructor inflates the
 * layout, wires the click handlers and builds the reaction and pin presenters. The base class then
 * reaches the child views through the getter overrides. refreshItemView binds a message, and it
 * must run before any tap, because handleClick reads mBingTextMessage. A voice bing is shown
 * through a BingTextMessage built from it, whose content is an audio placeholder unless the
 * operation is "recall". A recall hides the title, divider and jump link and shows the time
 * instead.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;
import com.selnotro.atwork.manager.BingManagerV2;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.utils.TextViewHelper;
import com.w6s.W6sKt;

public class LeftBingTextChatItemView extends LeftBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private Context mContext;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;
    private LinearLayout mLLChatLeftContent;

    /**
     * Message bound by the last refreshItemView. For a voice bing this is a new object holding
     * copied fields, not the message that was passed in.
     */
    private BingTextMessage mBingTextMessage;
    private ImageView mAvatarView;

    private TextView mTvName;

    private TextView mTvInfo;

    private ImageView mSelectView;

    private TextView mTvTitle;

    private TextView mTvContent;

    private TextView mTvJump;
    private View mVRoot;

    private ImageView mPortraitView;
    private ImageView mEmblemView;
    private PinChatView mPinChatView;

    /**
     * Found by the chat_right_root_layout id. When it exists, getContentRootView returns it ahead
     * of the left content layout.
     */
    private View mItemRootView;

    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvTime;
    private ReactionMessageView mMessageReactionView;

    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    private View mSplit;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    /**
     * findViews must run before registerListener, because the listeners attach to the views it
     * finds. The presenters are created last and take this view as their target.
     */
    public LeftBingTextChatItemView(Activity activity) {
        super(activity);
        mContext = activity;
        findViews();
        registerListener();
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    }

    /**
     * Inflating with this as the root attaches the layout directly to this view, so the lookups
     * below search the row's own children.
     */
    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.chat_left_bing_text_message, this);
        mVRoot = convertView.findViewById(R.id.rl_root);

        mPortraitView = convertView.findViewById(R.id.iv_portrait);
        mEmblemView = convertView.findViewById(R.id.iv_emblem);

        mLLChatLeftContent = convertView.findViewById(R.id.ll_chat_left_content);

        mAvatarView = convertView.findViewById(R.id.chat_left_text_avatar);
        mTvName = convertView.findViewById(R.id.chat_left_text_username);
        mTvInfo = convertView.findViewById(R.id.tv_left_user_info);
        mSelectView = convertView.findViewById(R.id.left_text_select);

        mTvTitle = convertView.findViewById(R.id.tv_title);
        mTvContent = convertView.findViewById(R.id.tv_content);
        mTvJump = convertView.findViewById(R.id.tv_click_jump);
        mSplit=convertView.findViewById(R.id.v_split);

        mLlSomeStatusInfoWrapperParent = convertView.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = convertView.findViewById(R.id.ll_some_status_info);
        mTvTime = convertView.findViewById(R.id.tv_time);

        mPinChatView = convertView.findViewById(R.id.view_pin);

        mItemRootView = convertView.findViewById(R.id.chat_right_root_layout);

        mMessageReactionView = convertView.findViewById(R.id.vMessageReaction);
    }

    /**
     * The content layout, body, title and jump link all route to the same two handlers, so a tap
     * or long press anywhere on the card acts the same way.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        mLLChatLeftContent.setOnClickListener(v -> handleClick());
        mTvContent.setOnClickListener(v -> handleClick());
        mTvTitle.setOnClickListener(v -> handleClick());
        mTvJump.setOnClickListener(v -> handleClick());

        // The value returned from handleLongClick decides whether Android treats the long press as
        // consumed.
        mLLChatLeftContent.setOnLongClickListener(v -> {
            return handleLongClick();
        });
        mTvContent.setOnLongClickListener(v ->handleLongClick() );
        mTvTitle.setOnLongClickListener(v ->handleLongClick() );
        mTvJump.setOnLongClickListener(v ->handleLongClick() );
    }

    /**
     * Binds the status display to the wrapper, the content text view, the time view and the status
     * info layout. The time colour is read from the skin's secondary text colour.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView().setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent).setTvContentShow(mTvContent).setTvTime(mTvTime).setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text)).setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    /**
     * Forwards a tap unless the bound bing's operation equals "recall", ignoring case. A recalled
     * bing ignores the tap.
     */
    private void handleClick() {
        if (null == mChatItemClickListener) {
            return;
        }

        if (!mBingTextMessage.mOperation.equalsIgnoreCase("recall")) {
            mChatItemClickListener.bingClick(mBingTextMessage);
        }
    }

    private boolean handleLongClick() {
        return false;
    }

    private void refreshConfirmDot() {
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    /**
     * The base class and both presenters get the message as passed in. Only the local binding
     * below is converted to the text form.
     */
    @Override
    public void refreshItemView(final ChatPostMessage message) {
        super.refreshItemView(message);

        messageReactionViewRefreshUIPresenter.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);

        // A voice bing is copied field by field into a new BingTextMessage, so the rest of this
        // method handles a single type. Fields not listed here are not copied.
        if (message instanceof BingVoiceMessage) {
            BingVoiceMessage bvm = (BingVoiceMessage) message;
            mBingTextMessage = new BingTextMessage();
            mBingTextMessage.mBingId = bvm.mBingId;
            mBingTextMessage.mBingCreatorId = bvm.mBingCreatorId;
            mBingTextMessage.mOperation = bvm.mOperation;
            // With operation "recall" the voice bing's own content is kept. Any other operation
            // shows "[" plus the localized audio string plus "]".
            mBingTextMessage.mContent = ("recall".equalsIgnoreCase(bvm.mOperation) ? bvm.mContent : "[" + W6sKt.getCtxApp().getString(R.string.audio) + "]");
            mBingTextMessage.mToType = bvm.mToType;
            mBingTextMessage.to = bvm.to;
            mBingTextMessage.mFromDomain = bvm.mFromDomain;
        } else {
            // Callers must pass either a BingTextMessage or a BingVoiceMessage, because any other
            // type fails this cast.
            mBingTextMessage = (BingTextMessage) message;
        }

        // A discussion id is passed on only when the bing targets a Discussion. For other targets
        // it stays null.
        String discussionId = null;
        if (ParticipantType.Discussion == mBingTextMessage.mToType) {
            discussionId = mBingTextMessage.to;
        }

        // The title is resolved from the bing's creator, domain and discussion. The "edited"
        // string is supplied as the title holder.
        SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams().setTextView(mTvTitle).setUserId(mBingTextMessage.mBingCreatorId).setDomainId(mBingTextMessage.mFromDomain).setDiscussionId(discussionId).setTitleHolder(mContext.getString(R.string.bing_has_been_edit));

        // All four visibilities depend on the same recall check. With "recall" only the time is
        // visible; with any other operation the divider, title and jump link show and the time is
        // hidden.
        mSplit.setVisibility(mBingTextMessage.mOperation.equalsIgnoreCase("recall") ? View.GONE : View.VISIBLE);
        mTvTitle.setVisibility(mBingTextMessage.mOperation.equalsIgnoreCase("recall") ? View.GONE : View.VISIBLE);
        mTvJump.setVisibility(mBingTextMessage.mOperation.equalsIgnoreCase("recall") ? View.GONE : View.VISIBLE);
        mTvTime.setVisibility(mBingTextMessage.mOperation.equalsIgnoreCase("recall") ? View.VISIBLE : View.GONE);

        BingManagerV2.Companion.getINSTANCE().setReadableTitle(setReadableNameParams);

        mTvContent.setText(mBingTextMessage.mContent);
        // Rebuilds the same bracketed audio string used in the voice branch, so the accent
        // highlight lands on that placeholder.
        TextViewHelper.highlightKey(mTvContent, "[" + W6sKt.getCtxApp().getString(R.string.audio) + "]", R.color.skin_accent0);
    }

    /**
     * Falls back to the left content layout when the layout has no chat_right_root_layout view, in
     * which case findViewById left mItemRootView null.
     */
    @Override
    protected View getContentRootView() {
        if (null != mItemRootView) {
            return mItemRootView;
        }

        return mLLChatLeftContent;
    }

    protected ImageView getSelectView() {
        return mSelectView;
    }

    protected TextView getNameView() {
        return mTvName;
    }

    protected TextView getInfoView() {
        return mTvInfo;
    }

    /**
     * This row has no emergency-confirm, message-source, subtitle, tag or sub-item views, so these
     * getters return null.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected TextView getSubTitleView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return null;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    /**
     * Returns the bound BingTextMessage, so for voice input this is the converted copy and not the
     * original message.
     */
    @Override
    protected ChatPostMessage getMessage() {
        return mBingTextMessage;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public PinChatView vPinView() {
        return this.mPinChatView;
    }

    @Override
    public View vItemRootView() {
        return this.mItemRootView;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    /**
     * Opens the reaction picker through the long-click listener, anchored at getAnchorView.
     * Nothing happens while that listener is unset.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mBingTextMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient reaction, String userId) {
        if (this.mFlowItemClickListener != null) {
            this.mFlowItemClickListener.showReactionMessageItemClicked(message, reaction, userId);
        }
    }

    /**
     * Stores the listener that showReactionMessageItemClicked forwards to. Until this is called,
     * reaction item taps are dropped.
     */
    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        this.mFlowItemClickListener = listener;
    }
}
