/*
 * Shows an incoming task notification as a chat-list row. Field initializers create the pin and
 * reaction presenters before the constructor inflates the views and wires the listeners.
 * refreshItemView reads task_topic, task_expire_time and task_operation from the chat body and
 * builds a label from the operation. It then shows either the full task card (mVRoot) or a
 * one-line notice (mLlTextNotice), and fills in whichever one is visible. A tap on the card
 * toggles selection in select mode, or otherwise opens the task by its task_id. A long press opens
 * the task menu.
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
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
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

public class LeftTaskChatItemView extends LeftBasicUserChatItemView implements IPinChatView, IReactionMessageView,
        HasReactionStickerClickListener {

    /**
     * Field initializers run after super(activity) but before the constructor body, so both
     * presenters exist before findViews runs.
     */
    protected PinChatViewRefreshUIPresenter mPinChatViewRefreshUIPresenter = new PinChatViewRefreshUIPresenter(this);
    protected MessageReactionViewRefreshUIPresenter messageReactionViewRefreshUIPresenter = new MessageReactionViewRefreshUIPresenter(this);

    private TextView mTvTitle, mTvTextNotice, mTvInfo, mTvLabel, mTvJump, mTvName, mTvExpirePre;
    private TextView mTvExpire;
    private LinearLayout mLLChatLeftContent, mLlTextNotice;
    /**
     * The bound task message, set in refreshItemView; the click handlers and getMessage read it.
     */
    private TaskTypeMessage mTaskMessage;
    private ImageView mAvatarView;
    private ImageView mSelectView;
    private ImageView mPortraitView;
    private ImageView mIvDot;
    private ImageView mEmblemView;
    private View mVRoot;
    private PinChatView mPinChatView;
    private ReactionMessageView mMessageReactionView;
    private View mItemRootView;
    private ChatReactionMessageFlowItemClickListener mFlowItemClickListener;

    @Override
    protected ImageView getEmblemView() {
        return mEmblemView;
    }

    @Override
    protected ImageView getPortraitView() {
        return mPortraitView;
    }

    public LeftTaskChatItemView(Activity activity) {
        super(activity);
        findViews();
        registerListener();
    }

    private void findViews() {
        // Inflates with this view as the parent, so the lookups below search the task layout.
        View baseView = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.chat_left_task_message, this);
        mVRoot = baseView.findViewById(R.id.rl_root);
        mLLChatLeftContent = baseView.findViewById(R.id.ll_chat_left_content);
        mAvatarView = baseView.findViewById(R.id.chat_left_text_avatar);
        mTvName = baseView.findViewById(R.id.chat_left_text_username);
        mTvInfo = baseView.findViewById(R.id.tv_left_user_info);
        mSelectView = baseView.findViewById(R.id.left_text_select);

        mTvLabel = baseView.findViewById(R.id.tv_label);
        mTvTitle = baseView.findViewById(R.id.tv_title);
        mTvExpire = baseView.findViewById(R.id.tv_expire);
        mTvJump = baseView.findViewById(R.id.tv_click_jump);
        mIvDot = baseView.findViewById(R.id.iv_dot);

        mTvExpirePre = baseView.findViewById(R.id.tv_expire_time_pre);
        mTvTextNotice = baseView.findViewById(R.id.tv_text_notice);
        mLlTextNotice = baseView.findViewById(R.id.ll_text_notice);
        mPortraitView = baseView.findViewById(R.id.iv_portrait);
        mEmblemView = baseView.findViewById(R.id.iv_emblem);
        mPinChatView = baseView.findViewById(R.id.view_pin);
        mItemRootView = baseView.findViewById(R.id.chat_right_root_layout);
        mMessageReactionView = (ReactionMessageView) baseView.findViewById(R.id.vMessageReaction);
    }

    /**
     * The card container, expire text, title and jump link share the same click and long-click
     * handlers, so a touch on any part of the card behaves alike.
     */
    @Override
    protected void registerListener() {
        super.registerListener();
        mLLChatLeftContent.setOnClickListener(v -> handleClick());

        mTvExpire.setOnClickListener(v -> handleClick());

        mTvTitle.setOnClickListener(v -> handleClick());

        mTvJump.setOnClickListener(v -> handleClick());

        mLLChatLeftContent.setOnLongClickListener(view -> handleLongClick());

        mTvExpire.setOnLongClickListener(view -> handleLongClick());

        mTvTitle.setOnLongClickListener(view -> handleLongClick());

        mTvJump.setOnLongClickListener(view -> handleLongClick());
    }

    /**
     * Outside select mode it opens the task menu anchored at getAnchorView and consumes the press;
     * in select mode it returns false and the event is left unconsumed.
     */
    private boolean handleLongClick() {
        if (!mSelectMode) {
            mChatItemLongClickListener.taskLongClick(mTaskMessage, getAnchorView());

            return true;
        }

        return false;
    }

    /**
     * In select mode it flips the task's select flag and mirrors it in the view. Otherwise it
     * reads task_id from the chat body as a String and passes it to taskClick with true, but only
     * when a click listener is set.
     */
    private void handleClick() {
        if (mSelectMode) {
            mTaskMessage.select = !mTaskMessage.select;
            select(mTaskMessage.select);
        } else {
            if (null != mChatItemClickListener) {
                String taskId = (String) mTaskMessage.getChatBody().get("task_id");
                mChatItemClickListener.taskClick(taskId, true);
            }
        }
    }

    @Override
    protected View getMessageRootView() {
        return mVRoot;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        super.refreshItemView(message);
        messageReactionViewRefreshUIPresenter.refreshItemView(message);
        mPinChatViewRefreshUIPresenter.refreshItemView(message);
        String noticeString = "";

        //设置item内容
        TaskTypeMessage item = (TaskTypeMessage) message;
        mTaskMessage = item;
        // The chat-body values are cast directly: task_topic to String, task_expire_time to Long
        // and task_operation to String.
        String taskTitle = (String) item.getChatBody().get("task_topic");
        Long endTime = (Long) item.getChatBody().get("task_expire_time");
        String operation = (String) item.getChatBody().get("task_operation");
        String labelString = "";
        // For "add" the label is chosen in order: the transfer label with mMyName when the
        // delivery chain is non-empty; otherwise "you" plus the create label when the logged-in
        // user is the keeper; otherwise the keeper's name plus the create label. The card is shown
        // and the notice hidden.
        if (operation.equals("add")) {
            if (item.getMDeliveryChain().size() > 0) {
                labelString = String.format(getContext().getString(R.string.task_notice_transfer_label), item.mMyName);
            } else if (LoginUserInfo.getInstance().getLoginUserId(getContext()).equals(item.getMKeeperId())) {
                labelString = getContext().getString(R.string.you) + " " + getContext().getString(R.string.task_create_notice_label);
            } else {
                labelString = item.getMKeeperName() + " " + getContext().getString(R.string.task_create_notice_label);
            }
            mLlTextNotice.setVisibility(GONE);
            mVRoot.setVisibility(VISIBLE);
        } else if (operation.equals("add_assignee")) {
            // Unlike "add", this always names the keeper, even when the keeper is the logged-in
            // user.
            labelString = item.getMKeeperName() + " " + getContext().getString(R.string.task_create_notice_label);

            mLlTextNotice.setVisibility(GONE);
            mVRoot.setVisibility(VISIBLE);
        } else if (operation.equals("remind")) {
            // The lead time in ms is expiry minus trigger. For example, 900000 equals 15*60*1000,
            // so the label reads 15. A lead time of 0 gives the expired label. 3600000 and
            // 86400000 use the hour and day strings with 1. Any other value falls to default and
            // shows whole minutes, e.g. 1800000 gives 30.
            long dTime = item.getMExpireTime() - item.getMRemindTrigger();
            int millis = (int) dTime;
            switch (millis) {
                case 0:
                    labelString = getContext().getString(R.string.task_had_expired);
                    break;
                case 5 * 60 * 1000:
                    labelString = String.format(getContext().getString(R.string.task_notice_remind), 5);
                    break;
                case 15 * 60 * 1000:
                    labelString = String.format(getContext().getString(R.string.task_notice_remind), 15);
                    break;
                case 60 * 60 * 1000:
                    labelString = String.format(getContext().getString(R.string.task_notice_hour_remind), 1);
                    break;
                case 24 * 60 * 60 * 1000:
                    labelString = String.format(getContext().getString(R.string.task_notice_day_remind), 1);
                    break;
                default:
                    labelString = String.format(getContext().getString(R.string.task_notice_remind), dTime / (1000 * 60));
                    break;
            }
            mLlTextNotice.setVisibility(GONE);
            mVRoot.setVisibility(VISIBLE);
        } else if (operation.equals("recall") || operation.equals("remove_assignee")) {
            mLlTextNotice.setVisibility(VISIBLE);
            mVRoot.setVisibility(GONE);
        } else {
            mLlTextNotice.setVisibility(GONE);
            mVRoot.setVisibility(VISIBLE);
        }

        // This second pass fills in whichever view the first pass made visible. Recall says "your"
        // when the logged-in user is the keeper, and the task title is wrapped in quotes.
        if (operation.equals("recall")) {
            if (LoginUserInfo.getInstance().getLoginUserId(getContext()).equals(mTaskMessage.getMKeeperId())) {
                mTvTextNotice.setText(getContext().getString(R.string.task_your) + " " + getContext().getString(R.string.task_notice_del) + "\"" + taskTitle + "\"");
            } else {
                mTvTextNotice.setText(mTaskMessage.getMKeeperName() + " " + getContext().getString(R.string.task_notice_del) + "\"" + taskTitle + "\"");
            }
        } else if (operation.equals("remove_assignee")) {
            noticeString = String.format(getContext().getString(R.string.message_task_notice_remove_other), "\"" + taskTitle + "\"");
            mTvTextNotice.setText(mTaskMessage.getMKeeperName() + " " + noticeString);
        } else {
            // For card operations the title gets the notice prefix.
            mTvTitle.setText(getContext().getString(R.string.task_notice_pre) + taskTitle);

            // Expiry is hidden when endTime is zero or negative, or when its decimal digits
            // contain "9999". Otherwise showExpireTimeView formats it as a Date.
            if (endTime <= 0 || endTime.toString().contains("9999")) {
                mTvExpire.setVisibility(View.GONE);
                mTvExpirePre.setVisibility(View.GONE);
            } else {
                mTvExpire.setVisibility(View.VISIBLE);
                mTvExpirePre.setVisibility(View.VISIBLE);
                Date expireTime = new Date(endTime);
                TaskHelperKt.showExpireTimeView(getContext(), mTvExpire, expireTime);
            }

            // An empty label, as for an unknown operation, hides the label view.
            if (labelString.isEmpty()) {
                mTvLabel.setVisibility(View.GONE);
            } else {
                mTvLabel.setVisibility(View.VISIBLE);
            }
            mTvLabel.setText(labelString);
        }
    }


    @Override
    protected View getContentRootView() {
        return mLLChatLeftContent;
    }

    @Override
    protected ImageView getSelectView() {
        return mSelectView;
    }

    @Override
    protected TextView getNameView() {
        return mTvName;
    }

    @Override
    protected TextView getInfoView() {
        return mTvInfo;
    }

    @Override
    protected ImageView getAvatarView() {
        return mAvatarView;
    }

    @Override
    protected ChatPostMessage getMessage() {
        return mTaskMessage;
    }


    @Override
    protected TextView getConfirmEmergencyView() {
        return null;
    }

    /**
     * This layout has no source view, subtitle or tag row, so these getters return null.
     */
    @Override
    protected MessageSourceView getMessageSourceView() {
        return null;
    }

    @Override
    protected TextView getSubTitleView() {
        return null;
    }

    @Override
    public View getTagLinerLayout() {
        return null;
    }

    @Override
    public PinChatView vPinView() {
        return mPinChatView;
    }

    @Override
    public ReactionMessageView vMessageReaction() {
        return mMessageReactionView;
    }

    /**
     * Opens the reaction menu for the bound task, anchored at getAnchorView; does nothing when no
     * long-click listener is set.
     */
    @Override
    public void onReactionMessageMoreClicked() {
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(mTaskMessage, getAnchorView());
        }
    }

    /**
     * Forwards to the flow listener, if one was set through setFlowItemClicked.
     */
    @Override
    public void showReactionMessageItemClicked(ChatPostMessage pinChatMessage, ReactionMessageClient clientItem, String emoji) {
        if (mFlowItemClickListener != null) {
            mFlowItemClickListener.showReactionMessageItemClicked(pinChatMessage, clientItem, emoji);
        }
    }

    @Override
    public void setFlowItemClicked(ChatReactionMessageFlowItemClickListener flowItemClickListener) {
        this.mFlowItemClickListener = flowItemClickListener;
    }

    @Override
    public View vItemRootView() {
        return mItemRootView;
    }

    @Override
    public View vItemSubView() {
        return null;
    }

}
