/*
 * A voice I sent: its length; a tap plays it.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter;

/**
 * Binds one voice message into a right-side chat row and plays it on tap. The constructor inflates
 * the layout, registers listeners and creates one VoiceChatViewRefreshUIPresenter. That presenter
 * is kept both in its own typed field and in the inherited presenter field, so the base class and
 * the play helper share one instance. The presenter reaches the duration text, the playing icon
 * and the background frame through the IVoiceChatView getters. refreshItemView binds only voice
 * messages, storing each one before the base refresh and then refreshing the pin and reactions.
 */
public class RightVoiceChatItemView extends RightBasicUserChatItemView implements IVoiceChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private MessageSourceView mSourceView;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private TextView mTvDuration;
    private ImageView mIvVoice;
    /**
     * Looked up from the same id as mVContent, so both fields hold the one voice frame.
     */
    private FrameLayout mFlVoiceBg;

    private VoiceChatMessage mMessage;

    private VoiceChatViewRefreshUIPresenter mVoiceChatViewRefreshUIPresenter;

    public RightVoiceChatItemView(Activity activity) {
        super(activity);
        // findView must come first, because registerListener reads mVContent and would otherwise
        // get null.
        findView();
        registerListener();
        mVoiceChatViewRefreshUIPresenter = new VoiceChatViewRefreshUIPresenter(activity, this);
        // The same object goes into the inherited field, so the base class and onContentClick use
        // one presenter.
        mChatViewRefreshUIPresenter = mVoiceChatViewRefreshUIPresenter;
    }

    private void findView() {
        // Inflating with this row as root attaches the layout to the row, so the lookups below
        // search that layout.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_voice_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_voice_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_voice_select);
        mVContent = view.findViewById(R.id.chat_right_voice_sub_view);
        mItemRootView = view.findViewById(R.id.chat_right_voice_frame);
        mChatSendStatusView = view.findViewById(R.id.chat_right_voice_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mTvDuration = view.findViewById(R.id.chat_right_voice_time);
        mIvVoice = view.findViewById(R.id.right_voice_playing);
        // The same view as mVContent: the frame both takes taps and serves as the voice
        // background.
        mFlVoiceBg = view.findViewById(R.id.chat_right_voice_sub_view);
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
        // Hands playback to ChatVoicePlayHelper together with this row's typed presenter. Before
        // the first bind mMessage is null, and null is what the helper receives.
        ChatVoicePlayHelper.playVoice(getContext(), mMessage, mVoiceChatViewRefreshUIPresenter, false);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // A message of any other type is ignored, so the row keeps the previous voice and its
        // duration.
        if (!(message instanceof VoiceChatMessage)) {
            return;
        }
        // Set before the base refresh, so getMessage() already returns the new voice while the
        // base refresh runs.
        mMessage = (VoiceChatMessage) message;
        super.refreshItemView(message);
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
    protected SomeStatusView getSomeStatusView() {
        // The wrapper parent is included, so refreshUI makes it visible and hides the info text.
        return SomeStatusView.newSomeStatusView().setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent).setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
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
        // The same frame that getContentRootView() returns.
        return mFlVoiceBg;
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
        // This row has no sub view, so callers always get null.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
