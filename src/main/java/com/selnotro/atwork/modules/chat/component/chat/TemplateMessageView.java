/*
 * A template message from an app: the app's avatar and name, the message's title and time and its
 * fields, one line each ("key: value").
 */
package com.selnotro.atwork.modules.chat.component.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.modules.chat.component.ChatDetailItemDataRefresh;
import com.selnotro.atwork.utils.AvatarHelper;
import com.selnotro.atwork.utils.TimeViewUtil;

import java.util.List;
import java.util.Map;

/**
 * Draws an app template card from the message's raw data, rebuilding the field rows from scratch
 * on each bind.
 */
public class TemplateMessageView extends RelativeLayout implements ChatDetailItemDataRefresh {

    /**
     * May be null; then the app name and avatar are left as they were.
     */
    private final Session mSession;

    private final ImageView mIvAppAvatar;
    private final TextView mTvAppName;
    private final TextView mTvTitle;
    private final TextView mTvDate;
    private final LinearLayout mLlContent;

    private ChatPostMessage mMessage;

    public TemplateMessageView(Activity activity, Session session) {
        super(activity);
        mSession = session;
        View view = LayoutInflater.from(activity).inflate(R.layout.chat_template_message, this);
        mIvAppAvatar = view.findViewById(R.id.app_avatar);
        mTvAppName = view.findViewById(R.id.app_name);
        mTvTitle = view.findViewById(R.id.template_title);
        mTvDate = view.findViewById(R.id.template_date);
        mLlContent = view.findViewById(R.id.template_content_layout);
    }

    @Override
    public void refreshItemView(ChatPostMessage message) {
        mMessage = message;
        if (null != mSession) {
            mTvAppName.setText(mSession.name);
            AvatarHelper.setAppAvatarByAvaId(mIvAppAvatar, mSession.avatar, true, true);
        }
        mTvTitle.setText(message.getSessionShowTitle());
        mTvDate.setText(TimeViewUtil.getTimeOnlyView(getContext(), message.deliveryTime));

        // Clearing first is required because the same view is rebound; without it, each bind would
        // append another set of rows below the old ones.
        mLlContent.removeAllViews();
        // Walks originalRawMessageData, then "body", then "data"; a missing or wrongly typed level
        // at any step yields no rows. Example: body {data: [{key: "Amount", value: "12"}, "x"]}
        // gives one row "Amount: 12", and the string entry is skipped.
        Object body = null == message.originalRawMessageData ? null : message.originalRawMessageData.get("body");
        Object data = body instanceof Map ? ((Map<?, ?>) body).get("data") : null;
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                if (!(item instanceof Map)) {
                    continue;
                }
                Map<?, ?> field = (Map<?, ?>) item;
                TextView line = new TextView(getContext());
                // String concatenation turns a missing key or value into the text "null", so {key:
                // "Amount"} shows "Amount: null".
                line.setText(field.get("key") + ": " + field.get("value"));
                mLlContent.addView(line);
            }
        }
    }

    /**
     * Payloads are ignored; any partial update rebuilds the whole card, rows included.
     */
    @Override
    public void refreshItemViewPayload(ChatPostMessage message, List<Object> payloads) {
        refreshItemView(message);
    }

    @Override
    public void refreshMessagesContext(List<ChatPostMessage> messages) {
    }

    @Override
    public String getMsgId() {
        return null == mMessage ? null : mMessage.deliveryId;
    }
}
