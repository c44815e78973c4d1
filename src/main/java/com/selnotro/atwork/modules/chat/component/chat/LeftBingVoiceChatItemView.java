/*
 * Shows an incoming voice bing in a left-aligned chat row. The row holds a resolved title, a play
 * button with the message's duration and a dot marking that the bing is still unconfirmed. The
 * constructor inflates the layout, wires the handlers and builds the pin and reaction presenters.
 * refreshItemView binds the message and starts an asynchronous confirmation query; a per-bind tag
 * discards answers that arrive after the row has been rebound. In select mode taps toggle the
 * message's selection; otherwise taps open the bing and long presses raise the bing menu.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;
import com.selnotro.atwork.manager.BingManager;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.utils.DisplayInfo;
import com.selnotro.atwork.utils.ImageDisplayHelper;

import java.util.UUID;

public class LeftBingVoiceChatItemView extends LeftBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private LinearLayout mLlChatLeftContent;
    /**
     * Bound by refreshItemView and read by the click, long-click and reaction handlers, so those
     * handlers depend on a prior bind.
     */
    private BingVoiceMessage mBingVoiceMessage;

    private ImageView mAvatarView;

    private TextView mTvName;
    private TextView mTvInfo;

    private ImageView mSelectView;

    private TextView mTvTitle;

    private TextView mTvVoice;
    private TextView mTvJump;

    private View mVRoot;

    /**
     * Visible while the current user has not confirmed the bing. Its tag holds the token of the
     * latest confirmation query.
     */
    private ImageView mIvDot;

    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private PinChatView mPinChatView;
    private View mItemRootView;
    private ReactionMessageView mMessageReactionView;

    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;

    @Override
    protected ImageView getEmblemView() {
        return this.mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return this.mPortraitView;
    }

    /**
     * findViews must precede registerListener, because the handlers attach to the views it finds.
     */
    public LeftBingVoiceChatItemView(Activity activity) {
        super(activity);
        findViews();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.chat_left_bing_voice_message, this);
        mVRoot = convertView.findViewById(R.id.rl_root);

        mLlChatLeftContent = convertView.findViewById(R.id.ll_chat_left_content);

        mAvatarView = convertView.findViewById(R.id.chat_left_text_avatar);

        mTvName = convertView.findViewById(R.id.chat_left_text_username);
        mTvInfo = convertView.findViewById(R.id.tv_left_user_info);

        mSelectView = convertView.findViewById(R.id.left_text_select);
        mTvTitle = convertView.findViewById(R.id.tv_title);
        mTvVoice = convertView.findViewById(R.id.tv_voice);
        mTvJump = convertView.findViewById(R.id.tv_click_jump);
        mIvDot = convertView.findViewById(R.id.iv_dot);

        mPortraitView = convertView.findViewById(R.id.iv_portrait);
        mEmblemView = convertView.findViewById(R.id.iv_emblem);

        mPinChatView = convertView.findViewById(R.id.view_pin);

        mItemRootView = convertView.findViewById(R.id.chat_right_root_layout);

        mMessageReactionView = convertView.findViewById(R.id.vMessageReaction);
    }

    /**
     * The content layout, voice button, title and jump link share the same tap and long-press
     * handlers.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        mLlChatLeftContent.setOnClickListener(v -> {
            handleClick();
        });
        mTvVoice.setOnClickListener(v -> {
            handleClick();
        });
        mTvTitle.setOnClickListener(v -> {
            handleClick();
        });
        mTvJump.setOnClickListener(v -> {
            handleClick();
        });
        mLlChatLeftContent.setOnLongClickListener(v -> {
            return handleLongClick();
        });
        mTvVoice.setOnLongClickListener(v -> {
            return handleLongClick();
        });
        mTvTitle.setOnLongClickListener(v -> {
            return handleLongClick();
        });
        mTvJump.setOnLongClickListener(v -> {
            return handleLongClick();
        });
    }


    /**
     * Outside select mode this passes the message and anchor view to the long-click listener and
     * returns true, consuming the long press so Android does not also fire a click. In select mode
     * it returns false.
     */
    private boolean handleLongClick() {
        if (!mSelectMode) {
            mChatItemLongClickListener.bingLongClick(mBingVoiceMessage, getAnchorView());
            return true;
        }
        return false;
    }

    /**
     * In select mode this flips the select flag stored on the message and mirrors it through
     * select(), so selection state lives on the message object. Otherwise it forwards the tap to
     * bingClick when a listener is set.
     */
    private void handleClick() {
        if (mSelectMode) {
            mBingVoiceMessage.select = !mBingVoiceMessage.select;
            select(mBingVoiceMessage.select);
        } else if (null != mChatItemClickListener) {
            mChatItemClickListener.bingClick(mBingVoiceMessage);
        }
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    /**
     * Callers must pass a BingVoiceMessage, because the cast rejects any other message type.
     */
    @Override
    public void refreshItemView(final ChatPostMessage message) {
        super.refreshItemView(message);
        mBingVoiceMessage = (BingVoiceMessage) message;

        messageReactionViewRefreshUIPresenter.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);

        String discussionId = null;
        if (ParticipantType.Discussion == mBingVoiceMessage.mToType) {
            discussionId = mBingVoiceMessage.to;
        }
        refreshConfirmDot();
        // The title is resolved from the sender id in from, together with the domain and
        // discussion. The "received" string is supplied as the title holder.
        SetReadableNameParams setReadableNameParams = SetReadableNameParams.newSetReadableNameParams().setTextView(mTvTitle).setUserId(mBingVoiceMessage.from).setDomainId(mBingVoiceMessage.mFromDomain).setDiscussionId(discussionId).setTitleHolder(getContext().getString(R.string.bing_msg_receive_title));

        BingManager.getInstance().setReadableTitle(setReadableNameParams);

        // Builds a 14dp play icon and places it in the top slot of the voice text view, above the
        // duration text.
        DisplayInfo info = new DisplayInfo();
        info.setIconRes(R.mipmap.icon_bing_voice_play);
        info.setSizeDp(14f);
        mTvVoice.setCompoundDrawablesWithIntrinsicBounds(null, ImageDisplayHelper.getDrawable(mTvVoice.getContext(), info), null,null);
        mTvVoice.setText(mBingVoiceMessage.getShowDuration());
    }


    /**
     * Falls back to the left content layout when the layout has no chat_right_root_layout view.
     */
    @Override
    protected View getContentRootView() {
        if (null != mItemRootView) {
            return mItemRootView;
        }

        return mLlChatLeftContent;
    }

    /**
     * Each bind stores a fresh random tag on the dot, and the callback acts only if that tag is
     * still present. For example, bind A sets tag t1 and bind B then sets t2; when A's answer
     * arrives, t1 no longer matches, so A's result cannot overwrite B's dot.
     */
    private void refreshConfirmDot() {
        String tag = UUID.randomUUID().toString();
        mIvDot.setTag(tag);
        BingManager.getInstance().querySelfConfirm(mBingVoiceMessage.mBingId, isConfirmed -> {
            if (tag.equals(mIvDot.getTag())) {
                // A confirmed bing hides the dot, and an unconfirmed one shows it.
                if (isConfirmed) {
                    mIvDot.setVisibility(View.GONE);
                } else {
                    mIvDot.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    protected ImageView getSelectView() {
        return this.mSelectView;
    }

    protected TextView getNameView() {
        return this.mTvName;
    }

    protected TextView getInfoView() {
        return mTvInfo;
    }

    /**
     * This layout has no emergency-confirm, message-source, subtitle, tag or sub-item views, so
     * these getters return null.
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
        return this.mAvatarView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mBingVoiceMessage;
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
     * Opens the reaction picker for the bound voice bing, anchored at getAnchorView, when a
     * long-click listener is set.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mBingVoiceMessage, getAnchorView());
        }
    }

    /**
     * Delegates the tap to the listener from setFlowItemClicked. The tap is dropped while no
     * listener is set.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient reaction, String userId) {

        if (this.mFlowItemClickListener != null) {
            this.mFlowItemClickListener.showReactionMessageItemClicked(message, reaction, userId);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        this.mFlowItemClickListener = listener;
    }
}
