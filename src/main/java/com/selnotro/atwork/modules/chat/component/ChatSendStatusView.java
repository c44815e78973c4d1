/*
 * Beside a message I sent: a spinner while it is on its way and a red mark when it failed, which
 * the user taps to send it again. Nothing shows once it is sent.
 */
package com.selnotro.atwork.modules.chat.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

public class ChatSendStatusView extends FrameLayout {

    private ProgressBar mPbSending;

    private ImageView mIvSendFail;

    public ChatSendStatusView(Context context) {
        super(context);
        initView(context);
    }

    public ChatSendStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        mPbSending = new ProgressBar(context);
        addView(mPbSending, new LayoutParams(size, size, Gravity.CENTER));

        mIvSendFail = new ImageView(context);
        mIvSendFail.setImageResource(R.mipmap.icon_send_fail);
        mIvSendFail.setContentDescription(context.getString(R.string.retry));
        addView(mIvSendFail, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void refreshUI(ChatPostMessage message) {
        if (!message.isMyMessage()) {
            setVisibility(GONE);
            return;
        }
        ChatStatus status = message.chatStatus;
        if (ChatStatus.Sending == status) {
            setVisibility(VISIBLE);
            mPbSending.setVisibility(VISIBLE);
            mIvSendFail.setVisibility(GONE);
        } else if (ChatStatus.Not_Send == status) {
            setVisibility(VISIBLE);
            mPbSending.setVisibility(GONE);
            mIvSendFail.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Runs when the failed mark is tapped.
     */
    public void setOnResendListener(View.OnClickListener listener) {
        mIvSendFail.setOnClickListener(listener);
    }
}
