/*
 * Turns a chat message received while its chat is not on screen into an Android system
 * notification, as BingNoticeManager does for bings: the user's notification settings decide
 * whether it is shown and whether sound and vibration apply (at most once in two seconds). Its tap
 * opens the chat: a service account's through NotificationRouteActivity, any other straight on the
 * chat screen. One notification a chat, replaced by the next.
 */
package com.selnotro.atwork.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.Session;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity;
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap;
import com.selnotro.atwork.modules.route.activity.NotificationRouteActivity;

public class ChatNoticeManager extends BasicNotificationManager {

    private static final ChatNoticeManager sInstance = new ChatNoticeManager();

    public static ChatNoticeManager getInstance() {
        return sInstance;
    }

    /**
     * Posts the message's notification unless it is my own, counts for nothing (receipts,
     * reactions), or its chat is the one on screen.
     */
    public void notifyMessage(Context context, ChatPostMessage message) {
        String chatId = ParticipantType.Discussion == message.mToType || message.isFromSelf() ? message.to : message.from;
        if (message.isFromSelf() || !message.needNotify() || chatId == null || chatId.equals(ChatSessionDataWrap.getInstance().mNotNeedNotifySession)) {
            return;
        }
        boolean online = PersonalShareInfo.getInstance().isPCOnline(context);
        if (!PersonalShareInfo.getInstance().getSettingNotice(context) || (online && PersonalShareInfo.getInstance().isDeviceOnlineMuteMode(context))) {
            return;
        }
        long now = System.currentTimeMillis();
        boolean effect = now - mLastNotifyHavingEffectTime >= 2000;
        if (effect) {
            mLastNotifyHavingEffectTime = now;
        }

        Intent intent = new Intent(context, ParticipantType.App == message.mFromType ? NotificationRouteActivity.class : ChatDetailActivity.class);
        intent.putExtra(ChatDetailActivity.DATA_IDENTIFIER, chatId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, chatId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Session session = ChatSessionDataWrap.getInstance().getSession(chatId, null);
        String title = null != session && null != session.name ? session.name : message.mMyName;
        NotificationCompat.Builder builder = new NotificationBuilder(context);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.mipmap.icon_notice_small);
        builder.setContentText(PersonalShareInfo.getInstance().getSettingShowDetails(context) ? message.getSessionShowTitle() : context.getString(R.string.you_received_a_message));
        builder.setTicker(title);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(message.deliveryTime);
        if (26 <= Build.VERSION.SDK_INT) {
            builder.setChannelId(DEFAULT_CHANNEL_ID);
        }
        Notification notification = builder.build();

        notify(NotifyParams.newNotifyParams()
                .setContext(context)
                .setKey(chatId.hashCode())
                .setVibrate(effect && PersonalShareInfo.getInstance().getSettingVibrate(context))
                .setVoice(effect && PersonalShareInfo.getInstance().getSettingVoice(context))
                .setNotification(notification));
    }
}
