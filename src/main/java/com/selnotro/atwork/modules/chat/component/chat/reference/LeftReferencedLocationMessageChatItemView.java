/*
 * Draws a left-side chat row for a reply that quotes a location message. It inflates its own
 * layout, attaches bubble listeners, and creates a location presenter plus pin and reaction
 * presenters, all of which reach the row's widgets through the getters overridden here. Each
 * refreshItemView lets the base class draw, then the pin presenter, then keeps the message as a
 * ReferenceMessage for clicks and reaction callbacks, then runs the reaction presenter. Only the
 * content bubble gets tap and long-press handlers here; no separate handler is attached to the
 * cover image.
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
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper;

public class LeftReferencedLocationMessageChatItemView extends LeftBasicReferenceUserChatItemView implements ILocationChatView, IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    /**
     * Receives this row as an IPinChatView, reading the pin widget and row root through vPinView
     * and vItemRootView; driven from refreshItemView.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    private View mVRoot;

    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private TextView mTvName;
    private TextView mTvAuthorName;
    private TextView mTvReply;
    private TextView mTvSubTitle;
    private TextView mTvInfo;

    private ImageView mIvAvatar;
    private LinearLayout mLlTags;
    private LinearLayout mLlContent;
    private ImageView mIvSelect;
    private ImageView mIvCover;
    private FrameLayout mFlReply;
    private TextView mTvTime;
    private ImageView mIvSomeStatus;

    private TextView mTvDesc;

    private View mItemRootView;
    private LinearLayout mLlSomeStatusInfo;
    private LinearLayout mLlSomeStatusInfoWrapperParent;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;

    /**
     * Null until the first refreshItemView; getMessage, both bubble handlers and the reaction
     * callbacks read it, and each new bind replaces it.
     */
    private ReferenceMessage mReferencedChatMessage;
    /**
     * Only setFlowItemClicked assigns it; until then sticker taps in the reaction strip go
     * nowhere.
     */
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;


    @Override
    protected ImageView getEmblemView() {
        return this.mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return this.mPortraitView;
    }

    public LeftReferencedLocationMessageChatItemView(Activity activity){
        super(activity);

        // findView must run first, because registerListener attaches handlers to mLlContent, which
        // only exists once the layout is inflated.
        findView();
        registerListener();

        // The location presenter fills the base-class field mChatViewRefreshUIPresenter; as an
        // ILocationChatView this row offers it coverView and descView.
        mChatViewRefreshUIPresenter = new LocationChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);

    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ImageView getAvatarView() {
        return this.mIvAvatar;
    }

    @Override
    protected ImageView getSelectView() {
        return this.mIvSelect;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return this.mReferencedChatMessage;
    }

    @Override
    protected void registerListener() {
        // The base class registers its own listeners before the bubble handlers below are added.
        super.registerListener();

        this.mLlContent.setOnClickListener(view -> {
            // Marks the shared AutoLinkHelper state as a plain tap; the long-press handler sets
            // the same flag to true.
            AutoLinkHelper.getInstance().setLongClick(false);

            // While selecting, a tap toggles the select flag kept on the message and hands the new
            // value to select; otherwise the tap goes to referenceClickV0.
            if(this.mSelectMode){
                mReferencedChatMessage.select = !mReferencedChatMessage.select;
                select(mReferencedChatMessage.select);
            } else {
                mChatItemClickListener.referenceClickV0(mReferencedChatMessage);
            }
        });

        this.mLlContent.setOnLongClickListener(view -> {
            AutoLinkHelper.getInstance().setLongClick(true);

            // Outside select mode the long press is consumed and reported with the anchor view; in
            // select mode false is returned, so Android still fires the click on release and the
            // press toggles selection.
            if(!mSelectMode) {
                mChatItemLongClickListener.referenceLongClick(mReferencedChatMessage, getAnchorView());
                return true;
            }

            return false;
        });
    }

    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children to this view, which the
        // lookups below then search.
        View v = inflater.inflate(R.layout.chat_left_referenced_location_message, this);

        mVRoot = v.findViewById(R.id.rl_root);
        mPortraitView = (ImageView) v.findViewById(R.id.iv_portrait);
        mEmblemView = (ImageView) v.findViewById(R.id.iv_emblem);
        mTvName = (TextView) v.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = (TextView) v.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = (TextView) v.findViewById(R.id.tv_left_user_info);
        mIvAvatar = (ImageView) v.findViewById(R.id.chat_left_text_avatar);
        mLlContent = (LinearLayout) v.findViewById(R.id.ll_chat_left_content);
        mTvAuthorName = (TextView) v.findViewById(R.id.tv_title);
        mTvDesc = (TextView) v.findViewById(R.id.tv_desc);
        mIvCover = (ImageView) v.findViewById(R.id.iv_cover);
        mTvReply = (TextView) v.findViewById(R.id.tv_reply);
        mIvSelect = (ImageView) v.findViewById(R.id.left_text_select);
        mFlReply = (FrameLayout) v.findViewById(R.id.fl_reply);
        mLlSomeStatusInfoWrapperParent = (LinearLayout) v.findViewById(R.id.ll_some_status_info_wrapper_parent);
        mLlSomeStatusInfo = (LinearLayout) v.findViewById(R.id.ll_some_status_info);
        mTvTime = (TextView) v.findViewById(R.id.tv_time);
        mIvSomeStatus = (ImageView) v.findViewById(R.id.iv_some_status);
        mLlTags = (LinearLayout) v.findViewById(R.id.ll_tags);

        mPinChatView = v.findViewById(R.id.view_pin);
        // Looked up under this id as it stands; when the layout lacks it the field is null and
        // getContentRootView uses mLlContent instead.
        mItemRootView = v.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) v.findViewById(R.id.vMessageReaction);
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Built fresh on every call: the reply text, status icon and time are grouped, the time
        // takes its colour from the skin theme, and the reply's maximum width is measured against
        // mFlReply and mLlSomeStatusInfo.
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLlSomeStatusInfoWrapperParent)
                .setTvContentShow(mTvReply)
                .setIvStatus(mIvSomeStatus)
                .setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setMaxTvContentWidthBaseOn(mFlReply, mLlSomeStatusInfo)
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        // Assigned after super and the pin presenter, so those calls still see the previous
        // message through getMessage, or null on the first bind; a message of any other type makes
        // this cast throw ClassCastException.
        mReferencedChatMessage = (ReferenceMessage) message;

        messageReactionViewRefreshUIPresenter.refreshItemView(message);
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getSubTitleView() {
        return this.mTvSubTitle;
    }

    @Override
    protected TextView getInfoView() {
        return this.mTvInfo;
    }

    @Override
    public View getTagLinerLayout() {
        return this.mLlTags;
    }

    @Override
    protected View getContentRootView() {
        // The whole row root is used when present; the content bubble is the fallback.
        if(this.mItemRootView != null) {
            return this.mItemRootView;
        }

        return this.mLlContent;
    }

    @Override
    TextView getAuthorNameView() {
        return this.mTvAuthorName;
    }

    @Override
    TextView getReplyView() {
        return this.mTvReply;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        // No emergency-confirm widget exists in this row; likewise no message source view is
        // returned below.
        return null;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    public ImageView coverView() {
        // Together with descView, the widgets this row exposes through ILocationChatView.
        return this.mIvCover;
    }

    @Override
    public TextView descView() {
        return this.mTvDesc;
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
        // Nothing is supplied as a sub view next to vItemRootView.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // Routes the reaction "more" tap through the long-click listener with the anchor view;
        // skipped while no listener is set.
        if(mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mReferencedChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage message, ReactionMessageClient messageClient, String sticker) {
        // Forwards the sticker tap unchanged to the listener from setFlowItemClicked, if one is
        // set.
        if(mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(message, messageClient, sticker);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        this.mFlowItemClickListener = flowItemClickListener;
    }
}
