/*
 * A sticker I sent.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter;

/**
 * Binds one sticker message into a right-side chat row and passes taps on it to the chat screen.
 * The constructor inflates the layout, looks up its views, registers listeners on them and creates
 * a StickerChatViewRefreshUIPresenter over this view. The getters then hand those views to the
 * base class and to the presenter through the interfaces this class implements. refreshItemView
 * stores the message in mMessage before the base refresh runs, then refreshes the pin and
 * reactions, so each later tap acts on the sticker bound last.
 */
public class RightStickerChatItemView extends RightBasicUserChatItemView implements IStickerChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;
    private ImageView mIvAvatar;
    private ImageView mIvPortrait;
    private ImageView mIvSelect;
    private View mVContent;
    private View mItemRootView;
    private ChatSendStatusView mChatSendStatusView;
    private TextView mTvSomeInfo;
    private MessageSourceView mSourceView;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private ImageView mIvContent;

    private StickerChatMessage mMessage;

    public RightStickerChatItemView(Activity activity) {
        super(activity);
        // findView must run before registerListener, which reads mVContent; in the other order the
        // content listener would be registered on null.
        findView();
        registerListener();
        // Stored in the inherited presenter field and given this view, whose contentView() returns
        // the sticker image.
        mChatViewRefreshUIPresenter = new StickerChatViewRefreshUIPresenter(this);
    }

    private void findView() {
        // Inflating with this row as root attaches the layout to the row and returns the row
        // itself, so every lookup below searches the inflated layout.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_right_sticker_mesasge, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_image_avatar);
        mIvPortrait = view.findViewById(R.id.iv_portrait);
        mIvSelect = view.findViewById(R.id.right_sticker_select);
        mVContent = view.findViewById(R.id.fl_content);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mChatSendStatusView = view.findViewById(R.id.chat_right_image_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mPinChatView = view.findViewById(R.id.view_pin);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
        mIvContent = view.findViewById(R.id.chat_right_sticker_content);
    }

    @Override
    protected void registerListener() {
        // The base listeners go on first; the content frame is then added to them.
        super.registerListener();
        registerContentListener(mVContent);
    }

    /**
     * In select mode a tap picks or drops the message; otherwise a tap shows the sticker large.
     */
    @Override
    protected void onContentClick() {
        // Without a listener the tap does nothing. Before the first bind mMessage is still null,
        // and null is what the listener would receive.
        if (null != mChatItemClickListener) {
            mChatItemClickListener.stickerClick(mMessage);
        }
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // A message of any other type is ignored, so mMessage and every view keep the previous
        // sticker.
        if (!(message instanceof StickerChatMessage)) {
            return;
        }
        // Set before the base refresh, so getMessage() already returns the new sticker while the
        // base refresh runs.
        mMessage = (StickerChatMessage) message;
        super.refreshItemView(message);
        // Pin and reactions are refreshed after the base refresh, from the same message.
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
        // A fresh status descriptor is built on each call. With only the info text set, its
        // refreshUI hides that text and draws no time and no tick.
        return SomeStatusView.newSomeStatusView().setTvInfo(mTvSomeInfo);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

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
        // This row has no sub view, so callers always get null.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }
}
