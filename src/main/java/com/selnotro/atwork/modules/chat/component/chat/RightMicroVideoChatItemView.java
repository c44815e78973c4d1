/*
 * A short video I sent: its first frame and its upload progress; a tap plays it.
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter;

/**
 * Chat row for a short video sent by the current user. After the base refresh and the pin and
 * reaction refresh, it shows the upload percentage while the file is still being sent. The cover
 * is filled through IMicroVideoChatView by MicroVideoChatViewRefreshUIPresenter, which is built
 * with the activity as well as this view.
 */
public class RightMicroVideoChatItemView extends RightBasicUserChatItemView implements IMicroVideoChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private MessageSourceView mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvCover;
    /**
     * Shows the progress as "<n>%", visible only while the upload runs.
     */
    private TextView mTvUploadProgress;

    private MicroVideoChatMessage mMessage;

    /**
     * findView comes first: registerListener needs mVContent, and the presenter is handed this
     * view only after its views are found.
     */
    public RightMicroVideoChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        mChatViewRefreshUIPresenter = new MicroVideoChatViewRefreshUIPresenter(activity, this);
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_micro_video_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_select);
        mVContent = view.findViewById(R.id.chat_right_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvCover = view.findViewById(R.id.chat_right_thumbnail);
        mTvUploadProgress = view.findViewById(R.id.chat_right_upload_progress);
    }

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
        // With no click listener set, a tap does nothing.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.microVideoClick(mMessage);
        }
    }

    /**
     * Other message types are ignored. mMessage is set before the base refresh so getMessage()
     * returns the new message while it runs.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof MicroVideoChatMessage)) {
            return;
        }
        mMessage = (MicroVideoChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        // The text is visible only when fileStatus is SENDING; any other status hides it.
        boolean uploading = mMessage.fileStatus == com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus.SENDING;
        mTvUploadProgress.setVisibility(uploading ? VISIBLE : GONE);
        // The text is written even while hidden. For example, progress 42 gives "42%", so the
        // value is up to date when the text shows again.
        mTvUploadProgress.setText(mMessage.progress + "%");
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

    /**
     * Builds a new SomeStatusView wrapper around mTvSomeInfo on every call.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    /**
     * The image the presenter fills through IMicroVideoChatView.
     */
    @Override
    public ImageView coverView() {
        return mIvCover;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    /**
     * Unlike the link and multipart rows, this row returns null for the item root as well as for
     * the sub view.
     */
    @Override
    public View vItemRootView() {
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
}
