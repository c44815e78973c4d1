/*
 * Shows a task notice as a chat list item, built on the right-side user item base. The constructor
 * inflates the layout, wires click handlers and creates the pin and reaction presenters. Each
 * later refreshItemView call binds a task message and fills the label, title and expire views from
 * its chat body. Clicks and long clicks then act on that stored message: they either toggle
 * selection or go to the base class listeners. Reaction callbacks are passed on to whichever
 * listener was set through setFlowItemClicked.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage;
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView;
import com.selnotro.atwork.modules.chat.component.PinChatView;
import com.selnotro.atwork.modules.chat.component.ReactionMessageView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView;
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView;
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener;
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter;
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter;
import com.selnotro.atwork.modules.task.util.TaskHelperKt;

import java.util.Date;

public class RightTaskChatItemView extends RightBasicUserChatItemView implements IPinChatView, IReactionMessageView,
        HasReactionStickerClickListener {

    private ImageView mAvatarView;
    private ImageView mSelectView;

    private ChatSendStatusView mChatSendStatusView;
    private LinearLayout mLLChatRightContent;
    private View mItemRootView;


    private TextView mTvLabel;
    private TextView mTvTitle;
    private TextView mTvExpire;
    private TextView mTvSomeInfo;
    private TextView mTvJump;


    private TextView mTvExpirePre;

    /**
     * Set on every refreshItemView call and read by the click, long-click and reaction handlers,
     * so those handlers act on the most recently bound message.
     */
    private TaskTypeMessage mTaskMessage;
    private PinChatView mPinChatView;

    private ReactionMessageView mMessageReactionView;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    private ImageView mPortraitView;
    private View mVRoot;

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


    /**
     * findViews must run before registerListener because the listeners attach to the inflated
     * views. The presenters are built last and receive this view so they can reach the pin and
     * reaction views.
     */
    public RightTaskChatItemView(Activity activity) {
        super(activity);
        findViews();
        registerListener();
        mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
        messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);
    }

    private void findViews() {

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the inflated layout directly to this item view.
        View view = layoutInflater.inflate(R.layout.chat_right_task_message, this);
        mVRoot = view.findViewById(R.id.rl_root);
        mItemRootView = view.findViewById(R.id.chat_right_root_layout);
        mChatSendStatusView = (ChatSendStatusView) view.findViewById(R.id.chat_right_text_send_status);

        mLLChatRightContent = (LinearLayout) view.findViewById(R.id
                .ll_chat_right_content);

        mAvatarView = (ImageView) view.findViewById(R.id.chat_right_text_avatar);
        mSelectView = (ImageView) view.findViewById(R.id.right_text_select);
        mTvLabel = (TextView) view.findViewById(R.id.tv_label);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvExpire = (TextView) view.findViewById(R.id.tv_expire);
        mTvJump = (TextView) view.findViewById(R.id.tv_click_jump);
        mTvSomeInfo = (TextView) view.findViewById(R.id.tv_some_info);
        mTvExpirePre = (TextView) view.findViewById(R.id.tv_expire_time_pre);
        mPortraitView = view.findViewById(R.id.iv_portrait);
        mPinChatView = view.findViewById(R.id.view_pin);

        mMessageReactionView = view.findViewById(R.id.vMessageReaction);

    }

    @Override
    protected void registerListener() {
        super.registerListener();

        // The content area, expire text, title and jump text all share one click and one
        // long-click path, so any of them opens or selects the task.
        mLLChatRightContent.setOnClickListener(v -> handleClick());
        mTvExpire.setOnClickListener(v -> handleClick());
        mTvTitle.setOnClickListener(v -> handleClick());
        mTvJump.setOnClickListener(v -> handleClick());


        mLLChatRightContent.setOnLongClickListener(v -> handleLongClick());
        mTvExpire.setOnLongClickListener(v -> handleLongClick());
        mTvTitle.setOnLongClickListener(v -> handleLongClick());
        mTvJump.setOnLongClickListener(v -> handleLongClick());

    }

    /**
     * Returning true consumes the long press and hands the task message and anchor view to the
     * long-click listener. In select mode it returns false, so the long press is not consumed.
     */
    private boolean handleLongClick() {
        if (!mSelectMode) {
            mChatItemLongClickListener.taskLongClick(mTaskMessage, getAnchorView());
            return true;
        }

        return false;

    }

    @Override
    protected SomeStatusView getSomeStatusView() {
        return SomeStatusView.newSomeStatusView()
                .setVgSomeStatusWrapperParent(mLLChatRightContent)
                .setTvInfo(mTvSomeInfo);
    }

    private void handleClick() {

        // In select mode a tap flips the message's select flag and passes the new value to select,
        // so a second tap undoes the first.
        if (mSelectMode) {
            mTaskMessage.select = !mTaskMessage.select;
            select(mTaskMessage.select);
        } else if (null != mChatItemClickListener){

            // Only the task_id entry of the chat body is passed on, and it is expected to be a
            // String. The true argument is passed unchanged to taskClick.
            String taskId = (String) mTaskMessage.getChatBody().get("task_id");
            mChatItemClickListener.taskClick(taskId, true);
        }

    }


    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }


    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        // The base class and both presenters refresh before the cast, so the shared parts of the
        // item update even if the task fields fail to bind.
        super.refreshItemView(chatPostMessage);

        mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage);

        messageReactionViewRefreshUIPresenter.refreshItemView(chatPostMessage);

        // The caller must pass a TaskTypeMessage; the cast throws otherwise. The chat body must
        // also hold a non-null task_operation, and a non-null Long task_expire_time, because it is
        // unboxed in the comparison below.
        mTaskMessage = (TaskTypeMessage) chatPostMessage;

        String topic = (String) mTaskMessage.getChatBody().get("task_topic");
        Long expireTime = (Long) mTaskMessage.getChatBody().get("task_expire_time");
        String operation = (String) mTaskMessage.getChatBody().get("task_operation");
        String label;
        if (operation.equals("add")) {
            // For add, a non-empty delivery chain selects the transfer wording filled with the
            // task_your string. An empty chain selects the keeper's name followed by the create
            // label.
            if (mTaskMessage.getMDeliveryChain().size() > 0) {
                label = String.format(getContext().getString(R.string.task_notice_transfer_label),
                        getContext().getString(R.string.task_your));
            } else {
                label = mTaskMessage.getMKeeperName() + " " + getContext().getString(R.string.task_create_notice_label);
            }

        } else if (operation.equals("add_assignee")) {
            label = mTaskMessage.getMKeeperName() + " " + getContext().getString(R.string.task_notice_add_assignee);
        } else if (operation.equals("remind")) {
            // minutes between the reminder and the expire time
            long remindMinutes = (mTaskMessage.getMExpireTime() - mTaskMessage.getMRemindTrigger()) / 60000;
            label = String.format(getContext().getString(R.string.task_notice_remind), remindMinutes);
        } else {
            // Any other operation leaves the label empty, and the label view is then hidden below.
            label = "";
        }

        mTvTitle.setText(getContext().getString(R.string.task) + ":" + topic);
        // an expire time containing "9999" is treated as having no expire time
        if (expireTime > 0 && !expireTime.toString().contains("9999")) {
            // The expire value is treated as epoch milliseconds when it is turned into a Date.
            Date d = new Date(expireTime);
            mTvExpire.setVisibility(View.VISIBLE);
            mTvExpirePre.setVisibility(View.VISIBLE);
            TaskHelperKt.showExpireTimeView(getContext(), mTvExpire, d);
        } else {
            // The prefix view is hidden together with the expire text, so no caption is left
            // without a time.
            mTvExpire.setVisibility(View.GONE);
            mTvExpirePre.setVisibility(View.GONE);
        }
        if (label.isEmpty()) {
            mTvLabel.setVisibility(View.GONE);
        } else {
            mTvLabel.setVisibility(View.VISIBLE);
        }
        mTvLabel.setText(label);


    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }


    @Override
    protected ChatPostMessage getMessage() {
        return mTaskMessage;
    }

    /**
     * Returns null, so this item has no message source view.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected ChatSendStatusView getChatSendStatusView() {
        return mChatSendStatusView;
    }


    @Override
    protected View getContentRootView() {

        // Prefers the layout's root, and falls back to the content layout when findViews did not
        // find that root id.
        if(null != mItemRootView) {
            return mItemRootView;
        }

        return mLLChatRightContent;


    }


    @Override
    public View vItemSubView() {
        // Returns null, so this item has no sub view.
        return null;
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

        // The more button reuses the long-click listener and gives it the bound task message and
        // anchor view. Nothing happens while that listener is null.
        if(null != mChatItemLongClickListener) {
            mChatItemLongClickListener.reactionMessageClick(mTaskMessage, getAnchorView());
        }
    }

    @Override
    public void showReactionMessageItemClicked(ChatPostMessage chatPostMessage, ReactionMessageClient reactionMessageClient, String currentUserId) {
        // Clicks on reaction items go only to the listener set through setFlowItemClicked and are
        // dropped until one is set.
        if(null != mFlowItemClickListener) {
            mFlowItemClickListener.showReactionMessageItemClicked(chatPostMessage, reactionMessageClient, currentUserId);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener listener) {
        mFlowItemClickListener = listener;
    }

}
