/*
 * Draws a right-side chat item for a reference message that quotes a file, with the quoted author
 * name, file cover, file name, reply text, status line, pin marker and reactions. The constructor
 * inflates the layout, caches its views, attaches tap handlers, then creates the pin, file and
 * reaction presenters, which read the views back through the accessor methods. refreshItemView
 * passes each bound message to the base class and both extra presenters, then keeps it as the
 * reference message that the click handlers and getMessage use. Accessors that return null tell
 * callers that this layout has no view for that slot.
 */
package com.selnotro.atwork.modules.chat.component.chat.reference;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IFileChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.FileChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

public class RightReferencedFileMessageChatItemView extends RightBasicReferenceUserChatItemView implements IFileChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    /**
     * Set only in refreshItemView; the tap, long-press and reaction handlers all act on whichever
     * message was bound last.
     */
    private ReferenceMessage mReferencedChatMessage;

    private View mVRoot;

    private ImageView mIvAvatar;

    private LinearLayout mLlContent;

    private TextView mTvAuthorName;
    private TextView mTvReply;

    private ImageView mIvCover;
    private TextView mTvFileName;


    private ImageView mIvSelect;

    private ChatSendStatusView mChatSendStatusView;

    private ImageView mPortraitView;

    private FrameLayout mFlReply;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;
    private TextView mTvSomeInfo;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;

    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    private PinChatView mPinChatView;
    /**
     * Outer item layout; when found, getContentRootView returns it in place of the bubble.
     */
    private View mItemRootView;

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    private ReactionMessageView mMessageReactionView;

    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    public TextView titleView() {
        return mTvFileName;
    }

    /**
     * This layout has no file size text, so none is offered.
     */
    @Override
    public TextView sizeView() {
        return null;
    }

    @Override
    public ImageView coverView() {
        return mIvCover;
    }


    /**
     * Falls back to the content bubble only if the outer item layout was not found in the inflated
     * view.
     */
    @Override
    protected View getContentRootView() {
        if (null != mItemRootView) {
            return mItemRootView;
        }

        return this.mLlContent;
    }

    /**
     * findView must run before registerListener, because the listeners are set on mLlContent,
     * which findView assigns. The presenters are created after both, since they take this item and
     * reach its views through the accessors.
     */
    public RightReferencedFileMessageChatItemView(Activity activity) {
        super(activity);
        findView();
        registerListener();
        this.mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        this.mChatViewRefreshUIPresenter = new FileChatViewRefreshUIPresenter(this);
        // The expired file name colour is set right after the file presenter is made, through a
        // cast, because that setter belongs to FileChatViewRefreshUIPresenter and not to the base
        // presenter type.
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        ((FileChatViewRefreshUIPresenter) mChatViewRefreshUIPresenter).setExpiredFileNameColor(0x80FFFFFFL);
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIvAvatar;
    }

    @Override
    protected ImageView getSelectView() {
        return mIvSelect;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }


    @Override
    protected ChatPostMessage getMessage() {
        return mReferencedChatMessage;
    }


    @Override
    protected void registerListener() {
        super.registerListener();

        // A tap marks the link helper as not in a long press. In select mode it flips the bound
        // message's select flag and redraws the checkbox from it, so two taps leave it as it was.
        // Otherwise the whole reference message goes to the item click listener.
        mLlContent.setOnClickListener(view -> {
            AutoLinkHelper.getInstance().setLongClick(false);
            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);

            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);

            }
        });

        // In normal mode the long press goes to the listener with the anchor view and is consumed
        // by returning true; in select mode it returns false so the press is not consumed here.
        mLlContent.setOnLongClickListener(view ->
        {
            AutoLinkHelper.getInstance().setLongClick(true);
            if (!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }
            return false;
        });
    }


    private void findView() {

        // Inflating with this as root attaches the layout to this item, so the lookups below
        // search the item's own view tree.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_right_referenced_file_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = (ImageView) view.findViewById(R.id.chat_right_text_avatar);
        this.mLlContent = (LinearLayout) view.findViewById(R.id.ll_chat_right_content);
        this.mTvAuthorName = (TextView) view.findViewById(R.id.tv_title);
        this.mIvCover = (ImageView) view.findViewById(R.id.iv_cover);
        this.mTvFileName = (TextView) view.findViewById(R.id.tv_name);
        this.mTvReply = (TextView) view.findViewById(R.id.tv_reply);
        this.mIvSelect = (ImageView) view.findViewById(R.id.right_text_select);
        this.mChatSendStatusView = (ChatSendStatusView) view.findViewById(R.id.chat_right_text_send_status);
        this.mPortraitView = (ImageView) view.findViewById(R.id.iv_portrait);
        mFlReply = view.findViewById(R.id.fl_reply);
        mLlSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = view.findViewById(R.id.ll_some_status_info);
        mTvTime = view.findViewById(R.id.tv_time);
        // The time colour comes from the skin's primary text colour, set in code after lookup.
        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_primary_text));
        mIvSomeStatus = view.findViewById(R.id.iv_some_status);
        mTvSomeInfo = view.findViewById(R.id.tv_some_info);
        mPinChatView = view.findViewById(R.id.view_pin);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);

    }

    /**
     * A new SomeStatusView is built on every call. It uses the white tick icons, treats the reply
     * text as the content to show, and caps that text's width from the reply frame and the status
     * info row.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply)
                .setIvStatus(mIvSomeStatus)
                .setTvInfo(mTvSomeInfo)
                .setIconDoubleTick(R.mipmap.icon_double_tick_white)
                .setIconOneTick(R.mipmap.icon_one_tick_white)
                .setTvTime(mTvTime)
                .setMaxTvContentWidthBaseOn(mFlReply, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }


    @Override
    TextView getAuthorNameView() {
        return this.mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return this.mTvReply;
    }

    /**
     * The base class refreshes first, then pin state and reactions. The message is stored last,
     * and the cast throws ClassCastException if the message is not a ReferenceMessage.
     */
    @Override
    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        messageReactionViewRefreshUIPresenter.refreshItemView(message);
        mReferencedChatMessage = (ReferenceMessage) message;

    }

    /**
     * Both item view slots of the reaction interface are null for this layout.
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

    /**
     * The reactions' "more" action goes to the same long-click listener and anchor view as a long
     * press, and is skipped when no listener is set.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());

        }
    }

    /**
     * Sticker taps are dropped until setFlowItemClicked has given a listener.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage chatMessage, ReactionMessageClient client, String sticker) {
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(chatMessage, client, sticker);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener chatReactionMessageFlowItemClickListener) {
        // Replaces any earlier listener; passing null turns sticker tap forwarding off.
        mFlowItemClickListener = chatReactionMessageFlowItemClickListener;
    }
}
