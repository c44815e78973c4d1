/*
 * Posts the app's notifications. The channels are created once at start: the default one, and the
 * high-importance channels for critical and alarm messages. A notification asked to vibrate or
 * sound gets the default vibration or sound; otherwise it is posted silently.
 */
package com.selnotro.atwork.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.selnotro.atwork.R;

public class BasicNotificationManager {

    public static final String DEFAULT_CHANNEL_ID = "w6s_default";

    public static final String BMW_CRITICAL_CHANNEL_ID = "w6s_critical";

    public static final String BMW_ALARM_CHANNEL_ID = "w6s_alarm";

    /**
     * When a notification last vibrated or sounded, so subclasses can keep bursts quiet.
     */
    protected long mLastNotifyHavingEffectTime = 0;

    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT));
        manager.createNotificationChannel(new NotificationChannel(BMW_CRITICAL_CHANNEL_ID,
                context.getString(R.string.notification_channel_critical), NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel(BMW_ALARM_CHANNEL_ID,
                context.getString(R.string.notification_channel_alarm), NotificationManager.IMPORTANCE_HIGH));
    }

    protected void notify(NotifyParams params) {
        Notification notification = params.mNotification;
        if (params.mVibrate) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (params.mVoice) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        NotificationManager manager = (NotificationManager) params.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(params.mKey, notification);
    }
}
