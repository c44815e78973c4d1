/*
 * A reply someone else sent that quotes a sticker, then the reply.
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
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter;

/**
 * Binds a ReferenceMessage that quotes a sticker. The sticker image reaches the sticker presenter
 * through contentView, and the remaining views go out through the base-class getters and the pin
 * and reaction interfaces.
 */
public class LeftReferencedStickerMessageChatItemView extends LeftBasicReferenceUserChatItemView implements IStickerChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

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
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private TextView mTvAuthorName;
    private TextView mTvReply;
    private View mFlReply;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvContent;

    /**
     * Null until refreshItemView is first given a ReferenceMessage; getMessage and the sticker tap
     * lambda read it.
     */
    private ReferenceMessage mMessage;

    public LeftReferencedStickerMessageChatItemView(Activity activity) {
        super(activity);
        // findView must run before registerListener, which attaches listeners to mVContent and
        // mIvContent.
        findView();
        registerListener();
        // The sticker presenter receives this view as its IStickerChatView and is kept in the
        // inherited presenter field.
        mChatViewRefreshUIPresenter = new StickerChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // Inflating with this as the root attaches the layout here and returns this view, so the
        // lookups below stay inside this item.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_referenced_sticker_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_text_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_text_select);
        mVContent = view.findViewById(R.id.ll_chat_left_content);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mTvName = view.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = view.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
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
        // Tapping the sticker image forwards the quoted message, whatever its type, to the item
        // click listener. The lambda reads mMessage at tap time, so a rebound view reports its
        // current message.
        registerContentPartListener(mIvContent, () -> {
            // The click listener is a field that may not be set yet; without one, the tap does
            // nothing.
            if (null != mChatItemClickListener) {
                mChatItemClickListener.stickerClick(mMessage.referencingChatMessage);
            }
        });
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // A non-ReferenceMessage is ignored entirely: the view keeps its old content and no
        // refresh step runs.
        if (!(message instanceof ReferenceMessage)) {
            return;
        }
        // Assigned before super.refreshItemView so that getMessage already returns this message
        // while the base class binds.
        mMessage = (ReferenceMessage) message;
        super.refreshItemView(message);
        // Runs after the base refresh and updates the pin and reaction views for the same message.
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
        // Null, because this layout has no message source view.
        return null;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Each call wraps the status parent in a fresh SomeStatusView, with no info text view
        // attached.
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
        // Null, because this layout has no emergency-confirmation view.
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return mLlTags;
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
     * The sticker image that the presenter draws into, which is also the tap target registered in
     * registerListener.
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
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        // Null, so the pin code gets no sub view from this layout.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
