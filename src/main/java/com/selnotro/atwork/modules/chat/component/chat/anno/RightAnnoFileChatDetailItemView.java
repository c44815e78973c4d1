/*
 * A file I sent with a comment: the file's card and the comment under it.
 */
package com.selnotro.atwork.modules.chat.component.chat.anno;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.RightBasicUserChatItemView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.util.TextMsgHelper;

/**
 * Right-hand counterpart of the left file view, with the same file card and comment. It adds a
 * send-status view for the base class and offers no name, sub-title or emblem getters.
 */
public class RightAnnoFileChatDetailItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    /**
     * Handed to the base class through getChatSendStatusView.
     */
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private MessageSourceView mSourceView;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ChatFileItemView mFileItemView;
    private TextView mTvComment;

    /**
     * Stays null until the first matching refreshItemView, so a content tap before then passes
     * null to fileClick.
     */
    private AnnoFileTransferChatMessage mMessage;

    /**
     * findView has to run before registerListener, since the override registers mVContent.
     */
    public RightAnnoFileChatDetailItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_file_transfer_message_anno_with_comment, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_file_icon);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_file_select);
        mVContent = view.findViewById(R.id.ll_anno_file_root);
        mChatSendStatusView = view.findViewById(R.id.chat_right_file_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent_in_anno_file_view);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mFileItemView = view.findViewById(R.id.chat_right_file_line);
        mTvComment = view.findViewById(R.id.tv_comment);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the file (fetching it
     * first).
     */
    @Override
    protected void onContentClick() {
        // Forwards the bound message to fileClick; with no listener set, a tap does nothing.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.fileClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Other message types are ignored, leaving the previous content on screen.
        if (!(message instanceof AnnoFileTransferChatMessage)) {
            return;
        }
        // Set before the super call so getMessage already returns this message if the base refresh
        // asks for it.
        mMessage = (AnnoFileTransferChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        // The card and comment are filled after the base pass and the pin and reaction refresh,
        // both read from the typed message.
        mFileItemView.refreshFileItem(mMessage);
        mTvComment.setText(TextMsgHelper.getShowText(mMessage.comment));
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
        // Unlike the left-hand file view, the info TextView is attached as well as the wrapper; a
        // new SomeStatusView is built on each call.
        return SomeStatusView.newSomeStatusView().setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent).setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    /**
     * Returns null here, while the left-hand file view returns a view, so code reading the item
     * root through IPinChatView gets none for this layout.
     */
    @Override
    public View vItemRootView() {
        return null;
    }

    /**
     * Returns null, so no sub view is offered.
     */
    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
