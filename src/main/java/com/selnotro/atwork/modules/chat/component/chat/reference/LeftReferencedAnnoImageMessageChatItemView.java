/*
 * Displays one left-side chat row for a reply message that quotes an annotated-image message. The
 * constructor inflates the layout and caches its views, builds the image, pin and reaction
 * presenters, and only then registers listeners, because the listeners attach to the image
 * presenter's adapter. Each bind goes through refreshItemView, which lets the base class and
 * presenters redraw and then stores the message that the click, long-click and reaction handlers
 * read. The getters hand the cached views to the base class and presenters; the ones returning
 * null mark parts this row lacks.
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

import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceView;
import com.selnotro.atwork.modules.chat.component.chat.SomeStatusView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IAnnoImageChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.AnnoImageChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity;

import java.util.ArrayList;
import java.util.List;

public class LeftReferencedAnnoImageMessageChatItemView extends LeftBasicReferenceUserChatItemView implements IAnnoImageChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mItemRootView;
    private View mVRoot;
    private ImageView mPortraitView;
    private ImageView mEmblemView;
    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;
    private ImageView mIvAvatar;
    private LinearLayout mLlContent;
    private TextView mTvAuthorName;
    private TextView mTvReply;
    private FrameLayout mFlReply;
    private RecyclerView mRvImageContent;
    private TextView mTvComment;
    private ImageView mIvSelect;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private LinearLayout mLlSomeStatusInfo;
    private ImageView mIvSomeStatus;
    private TextView mTvTime;
    private LinearLayout mLlTags;
    /**
     * Set on every refreshItemView. The click handlers and getMessage read it, so they depend on
     * at least one refresh having run.
     */
    private ReferenceMessage mReferencedChatMessage;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    /**
     * Given from outside through setFlowItemClicked; while it is null, reaction item clicks are
     * dropped.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;
    /**
     * Also stored in the inherited mChatViewRefreshUIPresenter, so the base refresh and the image
     * list share one presenter and its adapter.
     */
    private AnnoImageChatViewRefreshUIPresenter mAnnoImageChatViewRefreshUIPresenter;


    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;


    /**
     * Order matters: findView fills the fields before the presenters are built with this view.
     * registerListener runs last because it calls getAdapter() on
     * mAnnoImageChatViewRefreshUIPresenter, which would be null any earlier.
     */
    public LeftReferencedAnnoImageMessageChatItemView(Activity context) {
        super(context);
        findView();
        mAnnoImageChatViewRefreshUIPresenter = new AnnoImageChatViewRefreshUIPresenter(context, this);
        mChatViewRefreshUIPresenter = mAnnoImageChatViewRefreshUIPresenter;
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        registerListener();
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

    /**
     * The base class works on the whole reference message, not on the quoted image message inside
     * it.
     */
    @Override
    protected ChatPostMessage getMessage() {
        return mReferencedChatMessage;
    }

    /**
     * Keeps the base listeners and adds handlers for the thumbnail list and the quoted content
     * block.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        // In select mode a thumbnail tap only flips the row's selection. Otherwise it opens the
        // image viewer, but only when the quoted message is an AnnoImageChatMessage.
        mAnnoImageChatViewRefreshUIPresenter.getAdapter().setOnItemClickListener((adapter, view, position) -> {
            AutoLinkHelper.getInstance().setLongClick(false);
            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else if (mReferencedChatMessage.referencingChatMessage instanceof AnnoImageChatMessage) {
                // The adapter position is used directly as an index into
                // getImageContentInfoMessages, so the adapter rows must follow that list's order.
                // For example, tapping the third thumbnail (position 2) opens the viewer on
                // element 2.
                int index = position;
                AnnoImageChatMessage imageChatMessage = (AnnoImageChatMessage) mReferencedChatMessage.referencingChatMessage;
                List<ChatPostMessage> chatImageMessages = imageChatMessage.getImageContentInfoMessages();
                ChatPostMessage chatPostMessage = chatImageMessages.get(index);

                // The viewer receives its own ArrayList holding the same messages, so the user can
                // page through every image of the quoted message.
                ArrayList<ChatPostMessage> newChatPostMessages = new ArrayList<>(chatImageMessages);

                ImageSwitchInChatActivity.showImageSwitchView(getContext(), chatPostMessage, newChatPostMessages, null);
            }
        });

        // Long press on a thumbnail uses the same handling as a long press on the content block.
        mAnnoImageChatViewRefreshUIPresenter.getAdapter().setOnItemLongClickListener((adapter, view, position) -> handleLongClick());
        // A tap on the quoted block toggles selection in select mode. Otherwise referenceClickV0
        // receives the whole reference message.
        mLlContent.setOnClickListener(v -> {
            AutoLinkHelper.getInstance().setLongClick(false);
            if (mSelectMode) {
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }
        });
        mLlContent.setOnLongClickListener(v -> handleLongClick());
    }

    /**
     * Sets the shared AutoLinkHelper long-click flag to true; taps reset it to false. Outside
     * select mode it passes the reference message and the anchor view to the long-click listener
     * and returns true, so the event is consumed. In select mode it returns false and leaves the
     * event unconsumed.
     */
    private boolean handleLongClick() {
        AutoLinkHelper.getInstance().setLongClick(true);
        if (!mSelectMode) {
            mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
            return true;
        }
        return false;
    }

    /**
     * Inflates straight into this view, so every lookup below searches the row's own layout. A
     * lookup returns null when its id is missing from that layout.
     */
    private void findView() {
        View rootView = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.chat_left_referenced_anno_image_message, this);
        mVRoot = rootView.findViewById(R.id.rl_root);
        mPortraitView = (ImageView) rootView.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) rootView.findViewById(R.id.iv_emblem);
        mTvName = (TextView) rootView.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = (TextView) rootView.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = (TextView) rootView.findViewById(R.id.tv_left_user_info);
        mIvAvatar = (ImageView) rootView.findViewById(R.id.chat_left_text_avatar);
        mLlContent = (LinearLayout) rootView.findViewById(R.id.ll_chat_left_content);
        mTvAuthorName = (TextView) rootView.findViewById(R.id.tv_title);
        mTvReply = (TextView) rootView.findViewById(R.id.tv_reply);
        mRvImageContent = (RecyclerView) rootView.findViewById(R.id.rv_image_content);
        mTvComment = (TextView) rootView.findViewById(R.id.tv_comment);
        mIvSelect = rootView.findViewById(R.id.left_text_select);
        mFlReply = rootView.findViewById(R.id.fl_reply);
        mLlSomeStatusInfoWrapperParent = rootView.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = rootView.findViewById(R.id.ll_some_status_info);
        mTvTime = rootView.findViewById(R.id.tv_time);
        mIvSomeStatus = rootView.findViewById(R.id.iv_some_status);
        mLlTags = rootView.findViewById(R.id.ll_tags);
        mPinChatView = rootView.findViewById(R.id.view_pin);
        // Looked up by this id in the left-side layout; getContentRootView falls back to
        // mLlContent when the lookup finds nothing.
        mItemRootView = rootView.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = rootView.findViewById(R.id.vMessageReaction);
    }

    /**
     * Creates a new SomeStatusView on each call. It binds the reply text, status icon and time to
     * the status builder, takes the time color from the skin theme's secondary text color, and
     * limits the content width based on mFlReply and mLlSomeStatusInfo.
     */
    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView().setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent).setTvContentShow(mTvReply).setIvStatus(mIvSomeStatus).setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text)).setMaxTvContentWidthBaseOn(mFlReply, mLlSomeStatusInfo).setLlSomeStatusInfo(mLlSomeStatusInfo);
    }


    @Override
    public void refreshItemView(ChatPostMessage chatMessage) {
        super.refreshItemView(chatMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatMessage);
        messageReactionViewRefreshUIPresenter.refreshItemView(chatMessage);
        mReferencedChatMessage = (ReferenceMessage) chatMessage;
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }


    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }


    /**
     * This row shows no message source, so the base class receives null.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    protected TextView getSubTitleView() {
        return mTvSubTitle;
    }

    @Override
    protected TextView getInfoView() {
        return mTvInfo;
    }

    /**
     * No emergency-confirm view exists in this layout.
     */
    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }


    @Override
    public View getTagLinerLayout() {
        return mLlTags;
    }


    @Override
    protected View getContentRootView() {
        if (mItemRootView != null) {
            return mItemRootView;
        } else {
            return mLlContent;
        }
    }

    @Override
    TextView getAuthorNameView() {
        return mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return mTvReply;
    }

    @Override
    public TextView commentView() {
        return mTvComment;
    }

    @Override
    public RecyclerView mediaContentView() {
        return mRvImageContent;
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

    @Override
    public void onReactionMessageMoreClicked() {
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage chatMessage, ReactionMessageClient reactionMessageClient, String clientChatId) {
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(chatMessage, reactionMessageClient, clientChatId);
        }
    }


    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        mFlowItemClickListener = listener;
    }


    /**
     * This row has no sub view and no combined comment and status view; both getters return null.
     */
    @Override
    public View vItemSubView() {
        return null;
    }

    @Override
    public View commentAndSomeStatusInfoView() {
        return null;
    }
}
