/*
 * A place someone else shared: a map around it, its name and address.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter;

/**
 * Binds one ShareChatMessage to this row. The base class reaches the shared parts (avatar, name,
 * select box, tags) through the getter overrides below. The location presenter made in the
 * constructor gets this view and reaches the map image through coverView() and the place name
 * through descView().
 */
public class LeftShareLocationView extends LeftBasicUserChatItemView implements ILocationChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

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
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvMap;
    private TextView mTvAddressName;
    private TextView mTvAddressPoi;

    /**
     * The last ShareChatMessage given to refreshItemView. It stays null until the first refresh,
     * so a tap before then passes null to the click listeners.
     */
    private ShareChatMessage mMessage;

    public LeftShareLocationView(Activity activity, Bundle savedInstanceState) {
        super(activity);
        // findView must run before registerListener, because registerListener attaches the content
        // listeners to mVContent, which findView assigns; in the other order it would get null.
        findView();
        registerListener();
        // Stored in the presenter field inherited from the base class, not in a field of this
        // class.
        mChatViewRefreshUIPresenter = new LocationChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so every findViewById below searches the whole inflated row.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_left_share_location, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_left_share_avatar_card);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.left_share_select_card);
        mVContent = view.findViewById(R.id.chat_left_share_location);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mTvName = view.findViewById(R.id.chat_left_share_username_card);
        mTvSubTitle = view.findViewById(R.id.chat_left_share_sub_title);
        mTvInfo = view.findViewById(R.id.tv_left_user_info);
        mIvEmblem = view.findViewById(R.id.iv_emblem);
        mLlTags = view.findViewById(R.id.ll_tags);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvMap = view.findViewById(R.id.mapview_chat_left);
        mTvAddressName = view.findViewById(R.id.tv_address_name);
        mTvAddressPoi = view.findViewById(R.id.tv_address_poi);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Only the map-and-address bubble gets the content tap and long-press handling; the other
        // parts keep whatever the base class registered.
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap shows the place on the map.
     */
    @Override
    protected void onContentClick() {
        // The click listener may not be set yet, so the tap is dropped rather than throwing.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.locationClick(mMessage);
        }
    }

    @Override
    protected void onContentLongClick() {
        // Passes the bound message and the base class's anchor view to the long-press listener.
        mChatItemLongClickListener.shareLongClick(mMessage, getAnchorView());
    }

    @Override
    public TextView descView() {
        return mTvAddressName;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // Any other message type returns at once, leaving the row showing what it held before.
        if (!(message instanceof ShareChatMessage)) {
            return;
        }
        // mMessage is set before super.refreshItemView, so getMessage() already returns the new
        // message while the base class refreshes.
        mMessage = (ShareChatMessage) message;
        super.refreshItemView(message);
        refreshPinAndReactions(message);
        // The place data is read from the chat body under the key "share_message" and cast to
        // LocationBody.
        com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage.LocationBody locationBody = (com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage.LocationBody) mMessage.getChatBody().get("share_message");
        // With no entry under that key, the name and address text keep their previous values.
        if (null != locationBody) {
            mTvAddressName.setText(locationBody.mName);
            mTvAddressPoi.setText(locationBody.mAddress);
        }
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
        // This layout has no message-source line, so none is given to the base class.
        return null;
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
    public ImageView coverView() {
        return mIvMap;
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
        // There is no sub view for the pin and reaction handling here; only the item root is
        // given.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
