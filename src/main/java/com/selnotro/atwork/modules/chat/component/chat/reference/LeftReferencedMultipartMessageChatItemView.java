/*
 * Renders a left-side chat bubble for a reference message whose quoted part is a multipart
 * message, showing the quoted author, a title, a content line and the reply text. The constructor
 * inflates the layout, caches widgets and wires tap and long-press handlers, then builds the
 * reaction, pin and multipart presenters, each given this view. refreshItemView binds a message
 * through the base class and those presenters before storing it, and the handlers read that stored
 * message when they fire. The getters hand this layout's widgets to the base class and to the
 * presenters through the interfaces it implements.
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

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MultipartChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

public class LeftReferencedMultipartMessageChatItemView extends LeftBasicReferenceUserChatItemView implements IMultipartChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    /**
     * Assigned only in refreshItemView and read by the handlers and reaction callbacks when they
     * run, so they always use the most recently bound message.
     */
    private ReferenceMessage mReferencedChatMessage;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private LinearLayout mLlSomeStatusInfo;
    private TextView mTvReply;
    private TextView mTvAuthorName;
    /**
     * Filled from tv_multipart_title and tv_multipart_content; titleView and descView expose them
     * for IMultipartChatView.
     */
    private TextView mTvTitle;
    private TextView mTvContent;


    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private FrameLayout mFlReply;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;
    private ImageView mIvAvatar;
    private LinearLayout mLlContent;

    private View mVRoot;

    //选择模式中 选中项的图标
    private ImageView mIvSelect;

    private LinearLayout mLlTags;
    private PinChatView mPinChatView;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    /**
     * Looked up by the id chat_right_root_layout and null when the layout lacks it, which
     * getContentRootView checks for.
     */
    private View mItemRootView;
    private ReactionMessageView mMessageReactionView;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    /**
     * findView has to run before registerListener, which sets handlers on mLlContent. The
     * inherited mChatViewRefreshUIPresenter is set here to the multipart presenter, which takes
     * only this view.
     */
    public LeftReferencedMultipartMessageChatItemView(Activity context) {
        super(context);
        findView();
        registerListener();
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        mChatViewRefreshUIPresenter = new MultipartChatViewRefreshUIPresenter(this);
    }


    @Override
    protected View getMessageRootView() {
        return mVRoot;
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
    protected ChatPostMessage getMessage() {
        return mReferencedChatMessage;
    }

    /**
     * Unlike the micro-video item, only the content bubble gets handlers here; each reads
     * mReferencedChatMessage at tap time.
     */
    @Override
    protected void registerListener() {
        super.registerListener();

        // Marks the gesture as a plain tap on the shared AutoLinkHelper. In select mode it inverts
        // the message's select flag and applies the new value through select; otherwise it sends
        // the message to the item click listener.
        mLlContent.setOnClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(false);

            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }

        });

        // Returning true outside select mode consumes the long press, so no tap follows. In select
        // mode it returns false and the event is left unconsumed.
        mLlContent.setOnLongClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(true);

            if (!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }
            return false;
        });
    }


    /**
     * The layout is inflated into this view itself, so view refers to this view's tree. Any id
     * missing from the layout leaves its field null.
     */
    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.chat_left_referenced_multipart_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mTvName = (TextView) view.findViewById(R.id.chat_left_text_username);
        mPortraitView = (ImageView) view.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) view.findViewById(R.id.iv_emblem);

        mTvSubTitle = (TextView) view.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = (TextView) view.findViewById(R.id.tv_left_user_info);
        mIvAvatar = (ImageView) view.findViewById(R.id.chat_left_text_avatar);
        mLlContent = (LinearLayout) view.findViewById(R.id.ll_chat_left_content);

        // tv_title holds the quoted author name; the multipart title uses its own id below.
        mTvAuthorName = (TextView) view.findViewById(R.id.tv_title);
        mTvTitle = (TextView) view.findViewById(R.id.tv_multipart_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_multipart_content);

        mTvReply = (TextView) view.findViewById(R.id.tv_reply);
        mIvSelect = (ImageView) view.findViewById(R.id.left_text_select);
        mFlReply = (FrameLayout) view.findViewById(R.id.fl_reply);
        mLlSomeStatusInfoWrapperParent = (LinearLayout) view.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = (LinearLayout) view.findViewById(R.id.ll_some_status_info);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mIvSomeStatus = (ImageView) view.findViewById(R.id.iv_some_status);
        mLlTags = (LinearLayout) view.findViewById(R.id.ll_tags);
        mPinChatView = (PinChatView)view.findViewById(R.id.view_pin);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) view.findViewById(R.id.vMessageReaction);
    }


    /**
     * Returns a new SomeStatusView per call wired to the reply text, status icon and time. The
     * time colour is taken from the current skin theme, and the reply width is bounded using
     * mFlReply and mLlSomeStatusInfo.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply).setIvStatus(mIvSomeStatus).setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setMaxTvContentWidthBaseOn(mFlReply, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }


    /**
     * Casting throws for a non-ReferenceMessage. Because the field is stored after the base and
     * presenter refreshes, getMessage returns the old message during them, while they receive the
     * new one directly.
     */
    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        super.refreshItemView(chatPostMessage);
        messageReactionViewRefreshUIPresenter.refreshItemView(chatPostMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage);
        mReferencedChatMessage = (ReferenceMessage) chatPostMessage;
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
    public View getTagLinerLayout() {
        return mLlTags;
    }

    /**
     * Uses the item root when findView found it, else the content bubble.
     */
    @Override
    protected View getContentRootView() {
        if(mItemRootView != null) {
            return mItemRootView;
        }
        return mLlContent;

    }

    @Override
    protected MessageSourceView getMessageSourceView() { return null; }

    @Override
    TextView getAuthorNameView() {
        return mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return mTvReply;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }


    /**
     * Title widget for IMultipartChatView, reachable by the multipart presenter built with this
     * view.
     */
    @Override
    public TextView titleView() {
        return mTvTitle;
    }

    @Override
    public TextView descView() {
        return mTvContent;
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
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    /**
     * Shows the reaction menu via the long-click listener, anchored as for a long press; ignored
     * when that listener is null.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if(this.mChatItemLongClickListener != null) {
            this.mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    /**
     * Relays a sticker tap to the flow listener; dropped until setFlowItemClicked supplies one.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient client, String stickerId) {
        if (this.mFlowItemClickListener != null) {
            this.mFlowItemClickListener.showReactionMessageItemClicked(message ,client , stickerId);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding, since
     * showReactionMessageItemClicked checks for null.
     */
    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        this.mFlowItemClickListener = listener;
    }
    @Override
    public View vItemSubView() {
        return null;
    }
}
