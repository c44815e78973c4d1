/*
 * The kind of a shared card at the foot of its bubble (a personal card, a group invitation): an
 * icon and a label.
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;

public class MessageSourceV2View extends LinearLayout {

    private ImageView mIvIconSource;
    private TextView mTvSourceFlag;

    public MessageSourceV2View(Context context) {
        super(context);
        initView(context);
    }

    public MessageSourceV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.component_message_source_v2, this);
        mIvIconSource = findViewById(R.id.iv_icon_source);
        mTvSourceFlag = findViewById(R.id.tv_source_flag);
    }

    public void refreshSourceFlag(int textRes, int iconRes) {
        setVisibility(VISIBLE);
        mTvSourceFlag.setText(textRes);
        mIvIconSource.setImageResource(iconRes);
    }
}
