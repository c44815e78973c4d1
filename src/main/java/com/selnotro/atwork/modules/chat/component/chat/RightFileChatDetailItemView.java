/*
 * A file I sent: its kind, name and size, and how far it was uploaded.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;

/**
 * The right-side row for a file transfer message. The base classes fill the avatar, select, send
 * status and source bar. refreshPinAndReactions fills the pin and reactions, and ChatFileItemView
 * draws the file itself from the message.
 */
public class RightFileChatDetailItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    /**
     * Exposed to the base class through getMessageSourceView. MessageSourceView hides itself for
     * messages without a source.
     */
    private MessageSourceView mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ChatFileItemView mFileItemView;

    /**
     * Set only when refreshItemView receives a FileTransferChatMessage.
     */
    private FileTransferChatMessage mMessage;

    public RightFileChatDetailItemView(Activity activity) {
        super(activity);
        // findView must come before registerListener, so mVContent and the status view exist when
        // the listeners are attached.
        findView();
        registerListener();
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_file_transfer_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_file_icon);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_file_select);
        mVContent = view.findViewById(R.id.chat_right_file_line);
        mItemRootView = view.findViewById(R.id.chat_item_root_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_file_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        // The same id as mVContent, so the content view and the file item view are the same
        // widget, found twice under two types.
        mFileItemView = view.findViewById(R.id.chat_right_file_line);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Hands the file bubble to the base class's content-tap handling, which leads to
        // onContentClick.
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the file (fetching it
     * first).
     */
    @Override
    protected void onContentClick() {
        if (null != mChatItemClickListener) {
            // Passes the stored message, which is null if no file message has been shown yet.
            mChatItemClickListener.fileClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Other message types return at once and leave the row as it was.
        if (!(message instanceof FileTransferChatMessage)) {
            return;
        }
        // Assigned before super.refreshItemView, so getMessage returns the new message during the
        // base refresh.
        mMessage = (FileTransferChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        // The file details are drawn last, after the base parts and the pin and reactions.
        mFileItemView.refreshFileItem(mMessage);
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
        // Unlike the card row, this row returns its source bar, so the base class can refresh it.
        return mSourceView;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Creates a new wrapper through newSomeStatusView on every call, around the same text
        // view.
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        // Used by RightBasicUserChatItemView for the resend tap and for refreshing the send state.
        return mChatSendStatusView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        // The layout's chat_item_root_layout, used by the pin and reaction interfaces.
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        // Returns null, because this row has no sub view.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
