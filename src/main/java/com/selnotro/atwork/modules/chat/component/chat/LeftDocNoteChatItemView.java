/*
 * Renders a chat list row for a document note message: it inflates its own layout, hands the
 * inflated subviews to the base class through getter overrides, and fills in the file name plus a
 * summary line naming the sender. Each bind goes through refreshItemView. The base class refreshes
 * first, then the message is cast and stored, the reaction and pin presenters update, and
 * setDocData writes the text. Click handlers attached once in the constructor read the stored
 * message, so they always act on the message bound most recently.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage;
import com.selnotro.atwork.manager.UserManager;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;

public class LeftDocNoteChatItemView extends LeftBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private PinChatView mPinChatView;
    private View mVRoot;
    private View mItemRootView;

    private ImageView mPortraitView;
    private ImageView mEmblemView;

    private ImageView mAvatarView;
    private ImageView mSelectView;
    private TextView mTvTime;

    private TextView mTvName;
    private TextView mTvSubTitle;
    private TextView mTvInfo;

    private LinearLayout mLlSomeStatusInfo;

    private View mLlDocLinkContent;

    private TextView mTvFileName;

    private TextView mTvSummary;

    /**
     * Holds the constructing Activity; used both for the synchronous user lookup and for
     * formatting the summary string.
     */
    private Context mActivity;

    /**
     * Both presenters receive this view as their target; refreshItemView drives them on every
     * bind.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);

    private ReactionMessageView mMessageReactionView;

    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;
    private LinearLayout mLlTags;

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Builds a fresh status view on each call from mTvTime and mLlSomeStatusInfo, so it only
        // yields real views after initView has run; time text and tick icons are white over a gray
        // area.
        return SomeStatusView.newSomeStatusView()
                .setIconDoubleTick(R.mipmap.icon_double_tick_white)
                .setIconOneTick(R.mipmap.icon_one_tick_white)
                .setTvTime(mTvTime)
                .setLlSomeStatusInfo(mLlSomeStatusInfo)
                .setTvTimeTextColor(ContextCompat.getColor(getContext(), R.color.white))
                .setSomeStatusInfoAreaGrayBg(getContext());
    }

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    protected MessageSourceView getMessageSourceView() {
        // This row has no message-source view.
        return null;
    }

    /**
     * initView must run before registerListener, because the listeners are attached to
     * mLlDocLinkContent, which exists only after inflation.
     */
    public LeftDocNoteChatItemView(Activity activity) {
        super(activity);
        this.mActivity = activity;
        initView(activity);

        registerListener();
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's children directly to this view, so v
        // is this view itself.
        View v = inflater.inflate(R.layout.chat_left_doc_note_message, this);

        mVRoot = v.findViewById(R.id.rl_root);
        mAvatarView = v.findViewById(R.id.chat_left_text_avatar);
        mTvName = v.findViewById(R.id.chat_left_text_username);
        mTvSubTitle = v.findViewById(R.id.chat_left_text_sub_title);
        mTvInfo = v.findViewById(R.id.tv_left_user_info);

        mLlDocLinkContent = v.findViewById(R.id.ll_chat_doc_link_content);
        // The file name lookup is scoped to the doc link container.
        mTvFileName = mLlDocLinkContent.findViewById(R.id.tv_file_name);

        mTvSummary = v.findViewById(R.id.tv_note_summary);

        mSelectView = v.findViewById(R.id.left_text_select);
        mLlTags = v.findViewById(R.id.ll_tags);
        // The selection indicator starts hidden.
        mSelectView.setVisibility(View.GONE);

        mTvTime = v.findViewById(R.id.tv_time);
        // Starts white, matching the colour that getSomeStatusView applies.
        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mLlSomeStatusInfo = v.findViewById(R.id.ll_some_status_info);

        mPortraitView = v.findViewById(R.id.iv_portrait);
        mPinChatView = v.findViewById(R.id.view_pin);

        mEmblemView = v.findViewById(R.id.iv_emblem);
        // If this lookup returns null, getContentRootView falls back to the doc link container.
        mItemRootView = v.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = v.findViewById(R.id.vMessageReaction);
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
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
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }


    /**
     * Set only by refreshItemView; the listeners and setDocData read it, so they depend on a bind
     * having happened first.
     */
    private DocChatMessage mDocChatMessage;

    @Override
    protected ChatPostMessage getMessage() {
        return mDocChatMessage;
    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // Outside select mode, a long press opens the doc context action anchored at getAnchorView
        // and consumes the event; in select mode it returns false and leaves the press unconsumed.
        mLlDocLinkContent.setOnLongClickListener(v -> {
            if (!mSelectMode) {
                mChatItemLongClickListener.docLongClick(mDocChatMessage, getAnchorView());
                return true;
            }
            return false;
        });

        // In select mode a tap flips the message's select flag and mirrors it on the row (false
        // becomes true, then select(true)); otherwise it forwards to noteClick, but only when a
        // click listener is set.
        mLlDocLinkContent.setOnClickListener((v) -> {
            if (mSelectMode) {
                mDocChatMessage.select = !mDocChatMessage.select;
                select(mDocChatMessage.select);
            } else {
                if(mChatItemClickListener != null) {
                    mChatItemClickListener.noteClick(mDocChatMessage);
                }


            }

        });
    }

    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        super.refreshItemView(chatPostMessage);
        // Only DocChatMessage instances can be bound here; any other type throws
        // ClassCastException at this cast.
        this.mDocChatMessage = (DocChatMessage) chatPostMessage;
        messageReactionViewRefreshUIPresenter.refreshItemView(chatPostMessage);
        mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage);
        // Runs last, after mDocChatMessage holds the new message.
        setDocData();
    }

    @Override
    protected View getContentRootView() {
        // Prefers the item root and falls back to the doc link container when that view was not
        // found.
        return this.mItemRootView != null ? this.mItemRootView : mLlDocLinkContent;
    }

    private void setDocData() {
        mTvFileName.setText(mDocChatMessage.getName());

        // Looks up the sender synchronously by id and domain. If no user is found, the summary is
        // cleared.
        User user = UserManager.getInstance().queryUserInSyncByUserId(mActivity, mDocChatMessage.from, mDocChatMessage.mFromDomain);
        if(null != user) {
            String name = user.getShowName();
            // A display name containing a comma keeps only the part before the first comma, e.g.
            // "Ann,Lee" becomes "Ann", which is then formatted into the summary together with the
            // file name.
            if(name.contains(",")) name = name.split(",")[0];
            mTvSummary.setText(mActivity.getString(R.string.send_doc_note_summary ,name, mDocChatMessage.getName()));
        } else {
            mTvSummary.setText("");
        }

    }

    @Override
    public PinChatView vPinView() {
        return this.mPinChatView;
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        // This item has no sub view.
        return null;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return this.mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // The reaction "more" action reuses the long-click listener and does nothing while that
        // listener is unset.
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mDocChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage mChatPostMessage, ReactionMessageClient mReactionMessageClient, String encryptedDomainId) {
        // Relays to the listener given through setFlowItemClicked; until one is set, this is a
        // no-op.
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(mChatPostMessage, mReactionMessageClient, encryptedDomainId);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        this.mFlowItemClickListener = flowItemClickListener;
    }
}
