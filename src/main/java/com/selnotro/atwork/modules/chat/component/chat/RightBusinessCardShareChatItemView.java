/*
 * A personal card I shared; a tap opens the person.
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
import com.selnotro.atwork.modules.chat.component.chat.definition.IBusinessCardChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.BusinessCardChatViewRefreshUIPresenter;

/**
 * The right-side row for a shared personal card. The base classes fill the avatar, select and send
 * parts, and refreshPinAndReactions fills the pin and reactions.
 * BusinessCardChatViewRefreshUIPresenter is given this view as IBusinessCardChatView, and its
 * getters expose the cover, name, gender, job title and signature widgets.
 */
public class RightBusinessCardShareChatItemView extends RightBasicUserChatItemView implements IBusinessCardChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    /**
     * A MessageSourceV2View rather than the MessageSourceView used by the file and picture rows.
     * refreshItemView sets it to a fixed card label instead of the message's source.
     */
    private MessageSourceV2View mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvCover;
    private TextView mTvTitle;
    private ImageView mIvGender;
    private TextView mTvJobTitle;
    private TextView mTvSignature;

    /**
     * Set only when refreshItemView receives a ShareChatMessage.
     */
    private ShareChatMessage mMessage;

    public RightBusinessCardShareChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        // Created after findView, so the widgets its getters return are already inflated. It is
        // assigned to the presenter field inherited from the base class.
        mChatViewRefreshUIPresenter = new BusinessCardChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_share_message_businesscard_new, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_share_avatar_card);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_share_select_card);
        mVContent = view.findViewById(R.id.chat_right_share_content_card);
        // Returned from vItemRootView for the pin and reaction interfaces.
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_share_send_status_card);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        // The id is used exactly as it is spelled in the layout resource.
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvCover = view.findViewById(R.id.chat_right_share_cover_card);
        mTvTitle = view.findViewById(R.id.chat_right_share_name_card);
        mIvGender = view.findViewById(R.id.iv_gender);
        mTvJobTitle = view.findViewById(R.id.tv_job_title);
        mTvSignature = view.findViewById(R.id.tv_signature);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap opens the person's profile.
     */
    @Override
    protected void onContentClick() {
        if (null != mChatItemClickListener) {
            // Opens the shared person, passing mShareUserId and mShareDomainId from the content,
            // ParticipantType.User, and the message. A ShareChatMessage must already have been
            // shown, because mMessage and its content are read without null checks.
            mChatItemClickListener.avatarClick(mMessage.getContent().mShareUserId, mMessage.getContent().mShareDomainId, com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType.User, mMessage);
        }
    }

    @Override
    protected void onContentLongClick() {
        // The long-click listener and mMessage are used without null checks. Both must be set
        // before a long press, and the anchor comes from the base class's getAnchorView.
        mChatItemLongClickListener.shareLongClick(mMessage, getAnchorView());
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Any other message type returns at once, so nothing in the row is touched.
        if (!(message instanceof ShareChatMessage)) {
            return;
        }
        // Assigned before super.refreshItemView, so the base classes read the new message through
        // getMessage.
        mMessage = (ShareChatMessage) message;
        super.refreshItemView(message);
        // Refreshes the pin and reactions from the message, using vPinView, vItemRootView and
        // vMessageReaction.
        refreshPinAndReactions(message);
        // Always shows the personal-card label and icon, whatever message.source holds.
        // refreshSourceFlag also makes the bar visible.
        mSourceView.refreshSourceFlag(R.string.personal_card, R.mipmap.icon_business_card_gray);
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
        // Returns null, so the base class gets no MessageSourceView. The card's source bar is
        // handled in refreshItemView instead.
        return null;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Builds a wrapper through newSomeStatusView on every call, around the same mTvSomeInfo.
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    /**
     * This getter and the four after it are how IBusinessCardChatView reaches the card's widgets.
     */
    @Override
    public ImageView coverView() {
        return mIvCover;
    }

    @Override
    public TextView titleView() {
        return mTvTitle;
    }

    @Override
    public ImageView genderView() {
        return mIvGender;
    }

    @Override
    public TextView jobTitleView() {
        return mTvJobTitle;
    }

    @Override
    public TextView signatureView() {
        return mTvSignature;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public View vItemRootView() {
        // The layout's chat_right_root_layout, found in findView.
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        // Returns null, because this row has no sub view for the pin and reaction layout.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
