/*
 * An invitation to join an organization that I sent.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper;

/**
 * Chat row for an organization invitation sent by the current user. It has no refresh presenter.
 * refreshItemView fills the cover, title and digest from the message content itself, after the
 * base refresh and the pin and reaction refresh. A tap goes to ShareMsgHelper.jumpOrgInvite, and a
 * long press goes to shareLongClick.
 */
public class RightOrgInviteShareChatItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private MessageSourceV2View mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvDigest;

    /**
     * Null until a ShareChatMessage has been bound.
     */
    private ShareChatMessage mMessage;

    /**
     * findView runs first because registerListener attaches to mVContent.
     */
    public RightOrgInviteShareChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_share_message_orginvite, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_share_avatar_org);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_share_select_org);
        mVContent = view.findViewById(R.id.chat_right_share_content_org);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_share_send_status_org);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvCover = view.findViewById(R.id.chat_right_share_cover_org);
        mTvTitle = view.findViewById(R.id.chat_right_share_title_org);
        mTvDigest = view.findViewById(R.id.chat_right_share_digest_org);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the invitation to
     * join.
     */
    @Override
    protected void onContentClick() {
        // ShareMsgHelper does the opening, given this view's context and the bound message.
        ShareMsgHelper.jumpOrgInvite(getContext(), mMessage);
    }

    /**
     * A long press reports the bound message to shareLongClick together with the view from
     * getAnchorView(), the same callback the link row uses.
     */
    @Override
    protected void onContentLongClick() {
        mChatItemLongClickListener.shareLongClick(mMessage, getAnchorView());
    }

    /**
     * Messages of any other type are ignored. mMessage is set before the base refresh so that
     * getMessage() sees it. The content fields are read only after the base refresh and the pin
     * and reaction refresh.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        if (!(message instanceof ShareChatMessage)) {
            return;
        }
        mMessage = (ShareChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        // Loads the organization icon given by the content's mOrgAvatar into the cover image.
        com.selnotro.atwork.utils.AvatarHelper.setOrgIconrByOrgId(mMessage.getContent().mOrgAvatar, mIvCover, false, false);
        // The title is the invite_you string resource formatted with the organization name. The
        // digest below shows the bare name.
        mTvTitle.setText(getContext().getString(R.string.invite_you, mMessage.getContent().mOrgName));
        mTvDigest.setText(mMessage.getContent().mOrgName);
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

    /**
     * The base class gets no source view from this row.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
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
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
