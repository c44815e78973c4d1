/*
 * Shows a chat notice that a red envelope was returned, filling in its time, amount, type label
 * and source line from a RedEnvelopeRollbackNoticeChatMessage. The constructors inflate the layout
 * and keep the four text views; refreshItemView then stores the message and writes every field.
 * The source name comes from the message when it carries a conversation name. Otherwise it is
 * looked up: a contact-name helper for user envelopes, or an asynchronous discussion query guarded
 * by a view tag for group envelopes. getMsgId reads the stored message, so it needs a prior
 * refreshItemView.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService;
import com.selnotro.atwork.infrastructure.model.chat.RedEnvelopeRollbackNoticeChatMessage;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.selnotro.atwork.utils.ErrorHandleUtil;

import java.util.List;
import java.util.UUID;

/**
 * 红包退回通知
 */

public class RedEnvelopeRollbackNoticeView extends LinearLayout implements ChatDetailItemDataRefresh {

    /**
     * Set only by refreshItemView; getMsgId dereferences it without a null check.
     */
    private RedEnvelopeRollbackNoticeChatMessage mRedEnvelopeRollbackNoticeChatMessage;

    private TextView mTvTime;
    private TextView mTvMoney;
    private TextView mTvType;
    private TextView mTvSource;

    public RedEnvelopeRollbackNoticeView(Context context) {
        super(context);
        findView();
    }

    public RedEnvelopeRollbackNoticeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        findView();
    }

    private void findView() {
        LayoutInflater inflater = (LayoutInflater) (this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // With this view as root, the layout's children are attached directly to this
        // LinearLayout, and the lookups below search those children.
        View receivedRedEnvelopeView = inflater.inflate(R.layout.chat_red_envelope_rollback, this);

        mTvTime = (TextView) receivedRedEnvelopeView.findViewById(R.id.tv_time);
        mTvMoney = (TextView) receivedRedEnvelopeView.findViewById(R.id.tv_money);
        mTvType = (TextView) receivedRedEnvelopeView.findViewById(R.id.tv_type);
        mTvSource = (TextView) receivedRedEnvelopeView.findViewById(R.id.tv_source);
    }

    @Override
    public void refreshItemView(ChatPostMessage chatPostMessage) {
        // Unchecked cast: any other ChatPostMessage subtype throws ClassCastException, so only
        // rollback notices may be bound here.
        mRedEnvelopeRollbackNoticeChatMessage = (RedEnvelopeRollbackNoticeChatMessage) chatPostMessage;


        mTvTime.setText(TimeUtil.getStringForMillis(mRedEnvelopeRollbackNoticeChatMessage.deliveryTime, TimeUtil.getTimeFormat2(getContext())));

        // The raw mTransactionAmount is turned into display text by WalletHelper rather than shown
        // as is.
        mTvMoney.setText(WalletHelper.getShowFortune(mRedEnvelopeRollbackNoticeChatMessage.mTransactionAmount));

        // Only Discussion and User conversation types update the type label and source line; for
        // any other type both views keep their previous text.
        if(ParticipantType.Discussion == mRedEnvelopeRollbackNoticeChatMessage.mConversationType) {
            mTvType.setText(R.string.discussion_red_envelope);

            refreshDiscussionSourceView();

        } else if (ParticipantType.User == mRedEnvelopeRollbackNoticeChatMessage.mConversationType) {
            mTvType.setText(R.string.user_red_envelope);

            refreshUserSourceView();

        }

    }

    private void refreshUserSourceView() {
        // A name carried in the message wins; the lookup by conversation id and transaction domain
        // runs only when that name is empty or null.
        if(!StringUtils.isEmpty(mRedEnvelopeRollbackNoticeChatMessage.mConversationName)) {

            mTvSource.setText(AtworkApplicationLike.getResourceString(R.string.send_receiver_red_envelope, mRedEnvelopeRollbackNoticeChatMessage.mConversationName));

        } else {
            // The title holder is the format string read without an argument; the helper writes
            // its result into mTvSource rather than returning it.
            SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                    .setUserId(mRedEnvelopeRollbackNoticeChatMessage.mConversationId)
                    .setDomainId(mRedEnvelopeRollbackNoticeChatMessage.mTransactionDomainId)
                    .setTextView(mTvSource)
                    .setTitleHolder(AtworkApplicationLike.getResourceString(R.string.send_receiver_red_envelope));

            ContactShowNameHelper.setReadableNames(params);
        }
    }

    private void refreshDiscussionSourceView() {
        if(!StringUtils.isEmpty(mRedEnvelopeRollbackNoticeChatMessage.mConversationName)) {
            mTvSource.setTag(null);

            mTvSource.setText(AtworkApplicationLike.getResourceString(R.string.send_receiver_red_envelope, mRedEnvelopeRollbackNoticeChatMessage.mConversationName));

        } else {
            // A fresh random tag marks this request as the newest one for mTvSource.
            final String uuid = UUID.randomUUID().toString();
            mTvSource.setTag(uuid);

            DiscussionManager.getInstance().queryDiscussion(getContext(), mRedEnvelopeRollbackNoticeChatMessage.mConversationId, new DiscussionAsyncNetService.OnQueryDiscussionListener() {
                @Override
                public void onSuccess(Discussion discussion) {
                    // If the view was bound to another discussion before the reply arrived, a new
                    // tag replaced this uuid, so the stale name is dropped.
                    if(uuid.equals(mTvSource.getTag())) {
                        mTvSource.setText(AtworkApplicationLike.getResourceString(R.string.send_receiver_red_envelope, discussion.mName));
                    }

                }

                @Override
                public void networkFail(int errorCode, String errorMsg) {
                    // On failure the error goes to the shared handler and the source line keeps
                    // its current text.
                    ErrorHandleUtil.handleBaseError(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Payload updates and message-list context are ignored; only a full refreshItemView changes
     * what is shown.
     */
    @Override
    public void refreshItemViewPayload(ChatPostMessage chatPostMessage, List<Object> payloads) {

    }

    @Override
    public void refreshMessagesContext(List<ChatPostMessage> msgList) {

    }

    @Override
    public String getMsgId() {
        // Returns the delivery id of the last bound message.
        return mRedEnvelopeRollbackNoticeChatMessage.deliveryId;
    }
}
