/*
 * A meeting notice card: what the meeting is and when. It is a row of its own for the notices the
 * meeting service sends, and the bubble of a notice someone shared; a tap opens the meeting.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.chat.MeetingNoticeChatMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener;
import com.selnotro.atwork.modules.chat.inter.HasChatItemClickListener;
import com.selnotro.atwork.utils.TimeViewUtil;

import java.util.List;

/**
 * Builds its views in code rather than from a layout. It keeps its own click listener and message
 * instead of extending the shared row base.
 */
public class MeetingNoticeItemView extends LinearLayout implements ChatDetailItemDataRefresh, HasChatItemClickListener {

    private TextView mTvTitle;

    private TextView mTvTime;

    private ChatPostMessage mMessage;

    private ChatItemClickListener mChatItemClickListener;

    public MeetingNoticeItemView(Context context) {
        super(context);
        initView(context);
    }

    public MeetingNoticeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // 12 dp is converted to pixels by the screen density and truncated by the cast. For
        // example, density 2.0 gives 24 px and 1.5 gives 18 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mTvTitle = new TextView(context);
        // Text sizes are in sp, so they follow the user's font scale.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.skin_primary_text));
        addView(mTvTitle);

        mTvTime = new TextView(context);
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvTime.setTextColor(ContextCompat.getColor(context, R.color.skin_secondary_text));
        addView(mTvTime);

        // One listener covers the whole card. It fires only when a listener is set and the bound
        // message is a MeetingNoticeChatMessage, so a tap before the first refresh does nothing.
        setOnClickListener(v -> {
            if (null != mChatItemClickListener && mMessage instanceof MeetingNoticeChatMessage) {
                mChatItemClickListener.meetingClick((MeetingNoticeChatMessage) mMessage);
            }
        });
    }

    @Override
    public void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        mChatItemClickListener = chatItemClickListener;
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        // There is no type filter. Any message fills the title from getSessionShowTitle() and the
        // time line from deliveryTime, in a time-only format.
        mMessage = message;
        mTvTitle.setText(message.getSessionShowTitle());
        mTvTime.setText(TimeViewUtil.getTimeOnlyView(getContext(), message.deliveryTime));
    }

    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        // The payloads are ignored, so a partial update redraws the whole card.
        refreshItemView(message);
    }

    /**
     * The card does not use the surrounding messages.
     */
    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        // Returns null until the first refresh binds a message.
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
