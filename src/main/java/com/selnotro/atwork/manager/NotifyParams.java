/*
 * One notification to post: the context, the key identifying it (a later post with the same key
 * replaces it), whether it vibrates and whether it plays the notification sound.
 */
package com.selnotro.atwork.manager;

import android.app.Notification;
import android.content.Context;

public class NotifyParams {

    public Context mContext;

    public int mKey;

    public boolean mVibrate;

    public boolean mVoice;

    public Notification mNotification;

    public static NotifyParams newNotifyParams() {
        return new NotifyParams();
    }

    public NotifyParams setContext(Context context) {
        mContext = context;
        return this;
    }

    public NotifyParams setKey(int key) {
        mKey = key;
        return this;
    }

    public NotifyParams setVibrate(boolean vibrate) {
        mVibrate = vibrate;
        return this;
    }

    public NotifyParams setVoice(boolean voice) {
        mVoice = voice;
        return this;
    }

    public NotifyParams setNotification(Notification notification) {
        mNotification = notification;
        return this;
    }
}
