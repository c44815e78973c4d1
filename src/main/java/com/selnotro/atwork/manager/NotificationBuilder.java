/*
 * A notification builder on the app's default channel.
 */
package com.selnotro.atwork.manager;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {

    public NotificationBuilder(Context context) {
        super(context, BasicNotificationManager.DEFAULT_CHANNEL_ID);
    }
}
