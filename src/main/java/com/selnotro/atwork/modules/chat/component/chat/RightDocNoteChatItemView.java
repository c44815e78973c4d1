/*
 * Renders an outgoing doc-note chat message on the right side of the chat list. The constructor
 * inflates the layout, wires the click handlers and then builds the pin and reaction presenters,
 * which refreshItemView drives. refreshItemView lets the base class refresh first, stores the item
 * as the current DocChatMessage, passes it to both presenters and fills in the file name and
 * summary. The getters hand inflated child views to the base class and the pin and reaction
 * interfaces, so they hold null until findView has run. Taps on the doc content toggle selection
 * in select mode and otherwise go to the item listeners; reaction clicks go to a listener supplied
 * from outside.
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
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;

public class RightDocNoteChatItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView, HasReactionStickerClickListener {

    private View mVRoot;

    private ChatSendStatusView mChatSendStatusView;
    private ImageView mIvAvatar;
    private ImageView mIvSelect;
    private MessageSourceView mSourceView;
    private TextView mTvTime;
    private LinearLayout mLlSomeStatusInfo;
    private ImageView mIvSomeStatus;
    /**
     * The message last bound by refreshItemView; the click handlers, getMessage and the reaction
     * callbacks all read this field rather than receiving the message.
     */
    private DocChatMessage mDocChatMessage;

    private View mLlDocLinkContent;
    private TextView mTvFileName;
    private TextView mTvSummary;
    private ImageView mPortraitView;
    private PinChatView mPinChatView;
    private View mItemRootView;
    /**
     * Holds the constructor's Activity, typed as Context; it is used only for the summary string
     * lookup in setDocData.
     */
    private Context mActivity;
    private ReactionMessageView mMessageReactionView;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter;
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter;

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    public RightDocNoteChatItemView(Activity activity) {
        super(activity);
        mActivity = activity;
        // findView must run before registerListener, because the listeners are attached to
        // mLlDocLinkContent, which findView assigns; the presenters are built last and receive
        // this view.
        findView();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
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
    protected MessageSourceView getMessageSourceView() {
        return mSourceView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mDocChatMessage;
    }

    @Override
    protected void registerListener() {
        // Lets the base class register its own listeners before the doc content's handlers are
        // added.
        super.registerListener();
        mLlDocLinkContent.setOnLongClickListener(view -> {
            // Outside select mode the long press is consumed and passed on with the anchor view;
            // in select mode it returns false, so Android still delivers the normal click when the
            // finger lifts, and that click toggles selection.
            if (!mSelectMode) {
                mChatItemLongClickListener.docLongClick(mDocChatMessage, getAnchorView());
                return true;
            }

            return false;


        });

        mLlDocLinkContent.setOnClickListener(view -> {
            if (mSelectMode) {
                // Flips the message's select flag and mirrors it in the view, so false becomes
                // true and select(true) is shown.
                mDocChatMessage.select = !mDocChatMessage.select;
                select(mDocChatMessage.select);
                return;
            }

            // Without a registered item click listener, a tap outside select mode does nothing.
            if (null != mChatItemClickListener) {
                mChatItemClickListener.noteClick(mDocChatMessage);
            }

        });
    }

    private void findView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to this view, so the later lookups
        // search this view's own children.
        View view = inflater.inflate(R.layout.chat_right_doc_note_mesasge, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mIvAvatar = view.findViewById(R.id.chat_right_image_avatar);
        mChatSendStatusView = view.findViewById(R.id.chat_right_image_status);
        mIvSelect = view.findViewById(R.id.right_sticker_select);
        mSourceView = view.findViewById(R.id.message_srouce_from);
        mTvTime = view.findViewById(R.id.tv_time);
        // White time text matches the white tick icons set in getSomeStatusView.
        mTvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mLlSomeStatusInfo = view.findViewById(R.id.ll_some_status_info);
        mIvSomeStatus = view.findViewById(R.id.iv_some_status);
        mLlDocLinkContent = view.findViewById(R.id.ll_chat_doc_link_content);
        // The file name is looked up inside the doc content block rather than the whole layout.
        mTvFileName = mLlDocLinkContent.findViewById(R.id.tv_file_name);
        mTvSummary = view.findViewById(R.id.tv_note_summary);
        mPortraitView = view.findViewById(R.id.iv_portrait);
        mPinChatView = view.findViewById(R.id.view_pin);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = view.findViewById(R.id.vMessageReaction);
    }

    @Override
    public void refreshItemView(ChatPostMessage item) {
        super.refreshItemView(item);

        // The cast requires that only DocChatMessage items are bound here; any other
        // ChatPostMessage throws ClassCastException.
        mDocChatMessage = (DocChatMessage) item;
        mPinChatViewRefreshUIPresenter.refreshItemView(item);

        messageReactionViewRefreshUIPresenter.refreshItemView(item);

        setDocData();
    }

    private void setDocData() {
        mTvFileName.setText(mDocChatMessage.getName());
        // The summary template gets two arguments: the string for the sender as "you" and the
        // document name.
        mTvSummary.setText(mActivity.getString(R.string.send_doc_note_summary, getContext().getString(R.string.you_big_head), mDocChatMessage.getName()));
    }

    @Override
    protected View getContentRootView() {
        // Prefers the whole item root and falls back to the doc content block when the layout has
        // no chat_right_root_layout.
        if (null != mItemRootView) {
            return mItemRootView;
        }

        return mLlDocLinkContent;
    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        // Builds a new status view on every call, using white tick icons and white time text over
        // a gray info background.
        return SomeStatusView.newSomeStatusView()
                .setIconDoubleTick(R.mipmap.icon_double_tick_white)
                .setIconOneTick(R.mipmap.icon_one_tick_white)
                .setTvTime(mTvTime)
                .setLlSomeStatusInfo(mLlSomeStatusInfo)
                .setIvStatus(mIvSomeStatus)
                .setTvTimeTextColor(ContextCompat.getColor(getContext(), R.color.white))
                .setSomeStatusInfoAreaGrayBg(getContext());
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        // This item has no sub view, so callers of this interface method get null.
        return null;
    }


    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    @Override
    public void onReactionMessageMoreClicked() {
        // The "more" reaction action reuses the long-click listener, with the same anchor view as
        // a long press.
        if (null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mDocChatMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage chatPostMessage, ReactionMessageClient reactionMessageClient, String sticker) {
        // Reaction sticker clicks are dropped until setFlowItemClicked has supplied a listener.
        if (null != mFlowItemClickListener) {
            mFlowItemClickListener.showReactionMessageItemClicked(chatPostMessage, reactionMessageClient, sticker);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener clickListener) {
        // Replaces any earlier listener; passing null stops the forwarding.
        mFlowItemClickListener = clickListener;
    }
}
