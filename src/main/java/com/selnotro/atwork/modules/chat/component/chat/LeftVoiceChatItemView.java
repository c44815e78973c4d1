/*
 * A voice someone else sent: its length, and a dot until it was played. A tap plays it; once it
 * ends, the chat's next unplayed voice follows.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter;

/**
 * Binds a VoiceChatMessage to this row. One presenter does both the base refresh and playback
 * updates, and the unplayed dot is set here from the message's play flag.
 */
public class LeftVoiceChatItemView extends LeftBasicUserChatItemView implements IVoiceChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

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
    private TextView mTvDuration;
    private ImageView mIvVoice;
    private FrameLayout mFlVoiceBg;
    private ImageView mIvUnplayedDot;

    private VoiceChatMessage mMessage;

    /**
     * The same instance is also stored in the inherited mChatViewRefreshUIPresenter, which lets
     * the base-class refresh go through it. This typed field is the one handed to playVoice.
     */
    private VoiceChatViewRefreshUIPresenter mVoiceChatViewRefreshUIPresenter;

    public LeftVoiceChatItemView(Activity activity) {
        super(activity);
        // findView runs first so that registerListener finds mVContent set.
        findView();
        registerListener();
        mVoiceChatViewRefreshUIPresenter = new VoiceChatViewRefreshUIPresenter(activity, this);
        mChatViewRefreshUIPresenter = mVoiceChatViewRefreshUIPresenter;
    }

    private void findView() {
        // Inflating with this as the root attaches the layout to this view and returns it, so
        // every lookup below covers the whole row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_voice_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_voice_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_voice_select);
        // mVContent and mFlVoiceBg (assigned below) come from the same id, so the tap area and the
        // voice background are one frame.
        mVContent = view.findViewById(R.id.chat_left_voice_framelayout);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mTvName = view.findViewById(R.id.chat_left_voice_username);
        mTvSubTitle = view.findViewById(R.id.chat_left_voice_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        // Wrapper for the status line that getSomeStatusView hands to the base class.
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mTvDuration = view.findViewById(R.id.chat_left_voice_time);
        mIvVoice = view.findViewById(R.id.chat_left_voice_voice);
        mFlVoiceBg = view.findViewById(R.id.chat_left_voice_framelayout);
        mIvUnplayedDot = view.findViewById(R.id.chat_left_voice_dot);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap plays the voice.
     */
    @Override
    protected void onContentClick() {
        // Hands the context, the bound message and this row's presenter to playVoice with the flag
        // false. mMessage is null if the row was never refreshed with a voice message.
        ChatVoicePlayHelper.playVoice(getContext(), mMessage, mVoiceChatViewRefreshUIPresenter, false);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Any other message type returns at once, and the row keeps its earlier voice.
        if (!(message instanceof VoiceChatMessage)) {
            return;
        }
        // Set before super.refreshItemView, so getMessage() returns the new voice during the base
        // refresh.
        mMessage = (VoiceChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        // The dot shows while play is false. For example, play=false gives VISIBLE and play=true
        // gives GONE. Setting it both ways clears a dot left from a recycled row.
        mIvUnplayedDot.setVisibility(mMessage.play ? GONE : VISIBLE);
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
        // Builds a new SomeStatusView on each call and points it at the same wrapper layout.
        // Nothing is cached.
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
        // This row type has no emergency-confirm view.
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }

    @Override
    public TextView durationView() {
        return mTvDuration;
    }

    @Override
    public ImageView voiceView() {
        return mIvVoice;
    }

    @Override
    public FrameLayout voiceBgFlView() {
        return mFlVoiceBg;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        // The item root is given for pin and reaction handling, but no sub view is.
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
