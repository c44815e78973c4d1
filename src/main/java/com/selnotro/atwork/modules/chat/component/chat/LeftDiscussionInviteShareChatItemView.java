/*
 * Renders an incoming share-chat message that invites the reader to a discussion as a left-side
 * chat bubble. The constructor inflates the layout, attaches the content listeners and creates the
 * pin presenter. Each bind then goes through refreshItemView, which stores the message that the
 * click handlers and getMessage read later. The getters hand the inflated views to
 * LeftBasicUserChatItemView so the base class can fill the sender, avatar, status and selection
 * parts, while this class fills only the cover avatar and the summary text.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper;
import com.selnotro.atwork.utils.AvatarHelper;

public class LeftDiscussionInviteShareChatItemView extends LeftBasicUserChatItemView implements IPinChatView {

    private Context mContext;

    private ImageView mSelectView;

    private ImageView mAvatarView;

    private LinearLayout mContentView;

    private TextView mNameView;

    private TextView mTvSubTitle;
    private ImageView mIvSomeStatus;
    private LinearLayout mLlSomeStatusInfo;

    private TextView mTvTime;
    private TextView mTitleView;

    private TextView mDigestView;

    private ImageView mCoverView;

    private LinearLayout mLlTags;

    private ShareChatMessage mShareChatMessage;

    private MessageSourceV2View mSourceView;

    private TextView mTvInfo;
    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private PinChatView mPinChatView;


    private View mVRoot;

    private View mItemRootView;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;


    public LeftDiscussionInviteShareChatItemView(Activity activity) {
        super(activity);
        mContext = activity;

        // findView must run before registerListener, because the listeners are attached to
        // mContentView, which stays null until the layout has been inflated.
        findView();
        registerListener();

        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // A new builder is made on every call. Only the time text colour is read from the current
        // skin, as its secondary text colour.
        return SomeStatusView.newSomeStatusView()
                .setIvStatus(mIvSomeStatus)
                .setTvTime(mTvTime)
                .setTvTimeTextColor(SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_secondary_text))
                .setLlSomeStatusInfo(mLlSomeStatusInfo);
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected TextView getNameView() {
        return mNameView;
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

    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mShareChatMessage;
    }


    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated layout directly to this view, so v and
        // every lookup below belong to this item.
        View v = inflater.inflate(R.layout.chat_left_share_message_discussion_invite, this);
        mVRoot = v.findViewById(R.id.rl_root);
        mSelectView = (ImageView) v.findViewById(R.id.left_share_select_discussion);
        mAvatarView = (ImageView) v.findViewById(R.id.chat_left_share_avatar_discussion);
        mContentView = (LinearLayout) v.findViewById(R.id.chat_left_share_content_discussion);
        mNameView = (TextView) v.findViewById(R.id.chat_left_share_discussion_username);
        mTvSubTitle = (TextView) v.findViewById(R.id.chat_left_share_discussion_sub_title);
        mTvInfo = v.findViewById(R.id.tv_left_user_info);
        mCoverView = (ImageView) v.findViewById(R.id.chat_left_share_cover_discussion);
        mDigestView = (TextView) v.findViewById(R.id.chat_left_share_digest_discussion);
        mTitleView = (TextView) v.findViewById(R.id.chat_left_share_title_discussion);

        // The selection box starts hidden whatever state the bound message is in.
        mSelectView.setVisibility(GONE);
        //来源
        mSourceView = v.findViewById(R.id.message_srouce_from);

        mPortraitView = v.findViewById(R.id.iv_portrait);
        mEmblemView = v.findViewById(R.id.iv_emblem);
        mLlSomeStatusInfo = v.findViewById(R.id.ll_some_status_info);
        mTvTime = v.findViewById(R.id.tv_time);
        mIvSomeStatus = v.findViewById(R.id.iv_some_status);
        mLlTags = v.findViewById(R.id.ll_tags);
        mPinChatView = v.findViewById(R.id.view_pin);

        // This can be null if the layout lacks the id, and getContentRootView then falls back to
        // mContentView.
        mItemRootView = v.findViewById(R.id.chat_right_root_layout);
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        // The handler reads mShareChatMessage at click time, so it always acts on the message from
        // the latest refreshItemView call.
        mContentView.setOnClickListener(v -> {
            // In select mode a tap flips the select flag held on the message itself and redraws
            // the mark from that flag, then returns without opening the invite.
            if (mSelectMode) {
                mShareChatMessage.select = !mShareChatMessage.select;
                select(mShareChatMessage.select);
                return;
            }
            ShareMsgHelper.jumpDiscussionInvite(mContext, mShareChatMessage);
        });

        // A long press is consumed only outside select mode, where it reports the invite and the
        // anchor view to the long-click listener. In select mode it returns false and leaves the
        // event unhandled.
        mContentView.setOnLongClickListener(v -> {
            if (!mSelectMode) {
                mChatItemLongClickListener.discussionInviteLongClick(mShareChatMessage, getAnchorView());
                return true;
            }
            return false;
        });

    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    public void refreshItemView(ChatPostMessage msg) {
        // The base class is refreshed first, then the pin presenter, then the message is cast. A
        // message that is not a ShareChatMessage fails the cast with ClassCastException.
        super.refreshItemView(msg);
        mPinChatViewRefreshUIPresenter.refreshItemView(msg);

        mShareChatMessage = (ShareChatMessage) msg;
        AvatarHelper.setDiscussionAvatarByAvaId(mCoverView, mShareChatMessage.getContent().mShareUserAvatar, false, false);
        // mMyName from the message and mShareName from its content fill the two placeholders of
        // the summary string, in that order.
        mDigestView.setText(mContext.getString(R.string.invite_discussion_card_summary, mShareChatMessage.mMyName, mShareChatMessage.getContent().mShareName));
    }

    @Override
    protected View getContentRootView() {
        // This prefers the outer item layout when the layout has one and otherwise uses the bubble
        // content.
        if (null != mItemRootView) {
            return mItemRootView;
        }
        return mContentView;
    }


    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }
}
