/*
 * Under a message that came from somewhere else (an app, a bing, a forward): "from" and where.
 * Hidden for messages without a source.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

/**
 * A bar under a message that shows a fixed "from" prefix followed by the message's source text;
 * the icon slot exists in the layout, but refreshUI always hides it.
 */
public class MessageSourceView extends LinearLayout {

    private ImageView mIvIconSource;
    private TextView mTvSourceFlag;
    private TextView mTvSourceFlagPrefix;

    public MessageSourceView(Context context) {
        super(context);
        initView(context);
    }

    public MessageSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.component_message_source, this);
        mIvIconSource = findViewById(R.id.iv_icon_source);
        mTvSourceFlag = findViewById(R.id.source_flag);
        mTvSourceFlagPrefix = findViewById(R.id.tv_source_flag_prefix);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the whole bar. Otherwise the
     * bar is shown, the prefix and source text are set, and the icon is hidden. The message itself
     * must not be null, because its source field is read directly. Visibility is set on every
     * call, so a recycled row that showed a source is hidden again for a message without one.
     */
    public void refreshUI(ChatPostMessage message) {
        if (TextUtils.isEmpty(message.source)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mTvSourceFlagPrefix.setText(R.string.bing_source_from);
        mTvSourceFlag.setText(message.source);
        mIvIconSource.setVisibility(GONE);
    }
}
