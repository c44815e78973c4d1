/*
 * A reply I sent that quotes a sticker, then my reply.
 */
package com.selnotro.atwork.modules.chat.component.chat.reference;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter;

public class RightReferencedStickerMessageChatItemView extends RightBasicReferenceUserChatItemView implements IStickerChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private TextView mTvAuthorName;
    private TextView mTvReply;
    private View mFlReply;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvContent;

    /**
     * Null until refreshItemView first binds a ReferenceMessage. The sticker tap handler reads it
     * when tapped.
     */
    private ReferenceMessage mMessage;

    /**
     * findView has to precede registerListener, which hands mVContent and mIvContent to the
     * listener helpers. The sticker presenter is built from this view alone.
     */
    public RightReferencedStickerMessageChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        mChatViewRefreshUIPresenter = new StickerChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // Inflates into this row, then caches the children. mIvContent is the sticker image.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_referenced_sticker_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_text_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_text_select);
        mVContent = view.findViewById(R.id.ll_chat_right_content);
        mChatSendStatusView = view.findViewById(R.id.chat_right_text_send_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mTvAuthorName = view.findViewById(R.id.tv_title);
        mTvReply = view.findViewById(R.id.tv_reply);
        mFlReply = view.findViewById(R.id.fl_reply);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvContent = view.findViewById(R.id.iv_content);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
        // Unlike the video and multipart rows, no type check guards this tap. Whatever message is
        // quoted goes to stickerClick, and the only guard is that a click listener is set.
        registerContentPartListener(mIvContent, () -> {
            if (null != mChatItemClickListener) {
                mChatItemClickListener.stickerClick(mMessage.referencingChatMessage);
            }
        });
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Non-reference messages leave the row unchanged.
        if (!(message instanceof ReferenceMessage)) {
            return;
        }
        // This is set before super.refreshItemView so getMessage() reflects the new message during
        // the base refresh.
        mMessage = (ReferenceMessage) message;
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
        // This row returns no MessageSourceView.
        return null;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // A new SomeStatusView each call, over the cached wrapper and info text.
        return SomeStatusView.newSomeStatusView().setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent).setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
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
     * The sticker image view, given out through IStickerChatView.
     */
    @Override
    public ImageView contentView() {
        return mIvContent;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        // vItemRootView and vItemSubView are null for this row.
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
