/*
 * Turns an incoming bing message into an Android system notification. notifyBing checks the user's
 * notification settings and decides whether sound and vibration apply, using the inherited
 * mLastNotifyHavingEffectTime, which persists across calls. It then builds the notification
 * through makeNotification and hands it to the inherited notify, keyed by the bing id. The title
 * and content helpers read display settings, local app data and contact names synchronously. One
 * instance is created lazily behind a lock.
 */
package com.selnotro.atwork.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.manager.model.SetReadableNameParams;
import com.selnotro.atwork.modules.app.manager.AppManager;
import com.selnotro.atwork.modules.bing.util.BingHelper;
import com.selnotro.atwork.modules.main.activity.MainActivity;
import com.selnotro.atwork.utils.ContactShowNameHelper;
import com.w6s.module.bing.model.Bing;

public class BingNoticeManager extends BasicNotificationManager {

    /**
     * Volatile so that a thread reading it outside the lock sees either null or a fully
     * constructed instance.
     */
    public static volatile BingNoticeManager sInstance;
    private static final Object sLock = new Object();


    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static BingNoticeManager getInstance() {
        if (null == sInstance) {
            synchronized (sLock) {
                if (null == sInstance) {
                    sInstance = new BingNoticeManager();
                }
            }
        }

        return sInstance;
    }

    public void notifyBing(Context context, ChatPostMessage postMessage, Bing bing) {
        boolean settingNotice = PersonalShareInfo.getInstance().getSettingNotice(BaseApplicationLike.baseContext);

        boolean online = PersonalShareInfo.getInstance().isPCOnline(context);
        boolean deviceOnlineMuteMode = PersonalShareInfo.getInstance().isDeviceOnlineMuteMode(context);
        // Nothing is shown if notifications are off, or if a PC session is online and the
        // mute-when-PC-online setting is on; being online alone does not suppress it.
        if (!settingNotice || (online && deviceOnlineMuteMode)) {
            return;
        }
        // The title helper dereferences bing, so a null bing must stop here.
        if (bing == null)
        {
            return;
        }

        long timePressed = System.currentTimeMillis();
        boolean isVibrate = PersonalShareInfo.getInstance().getSettingVibrate(BaseApplicationLike.baseContext);
        boolean isVoice = PersonalShareInfo.getInstance().getSettingVoice(BaseApplicationLike.baseContext);
        // Sound and vibration play at most once per 2000 ms window. If the last audible notice was
        // at 10000 ms, one at 11500 ms is silent and leaves the timestamp unchanged, so a third at
        // 12100 ms is 2100 ms later and plays again. Silent notices are still posted.
        if (timePressed - mLastNotifyHavingEffectTime < 2000) {
            isVibrate = false;
            isVoice = false;
        } else {
            mLastNotifyHavingEffectTime = timePressed;
        }
        Notification notification = makeNotification(context, postMessage, bing);
        if (null == notification) {
            return;
        }

        // Every notice for the same bing gets the same key, the hash code of its bing id.
        NotifyParams params = NotifyParams.newNotifyParams()
                .setContext(context)
                .setKey(BingHelper.getBingId(postMessage).hashCode())
                .setVibrate(isVibrate)
                .setVoice(isVoice)
                .setNotification(notification);
        notify(params);
    }


    /**
     * 构建打开主页的 bing 通知, 无法创建 PendingIntent 时返回 null
     */
    private Notification makeNotification(Context context, ChatPostMessage message, Bing bing) {

        // 构建Intent
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Failures here are swallowed. The remaining null makes this method return null, and
        // notifyBing then posts nothing.
        PendingIntent pendingIntent = null;
        try {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == pendingIntent) {
            return null;
        }


        String notifyTitle = getBingNotificationTitle(context, message, bing);
        String notificationText = getBingNotificationContent(context, message);


        NotificationCompat.Builder builder = new NotificationBuilder(context);
        builder.setAutoCancel(true);
        builder.setContentTitle(notifyTitle);

        // Lollipop and later get the dedicated small icon; older versions reuse the logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.mipmap.icon_notice_small);
        } else {
            builder.setSmallIcon(R.mipmap.icon_logo);
        }

        builder.setLargeIcon(BitmapFactory.decodeResource(
                context.getResources(), R.mipmap.icon_logo));
        builder.setContentText(notificationText);
        builder.setTicker(notifyTitle);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());

        // Channels exist only from API 26. An alarm message takes precedence over a critical one,
        // and every other message uses the default channel.
        if (26 <= Build.VERSION.SDK_INT) {
            if (message.isAlarmNotify()) {
                builder.setChannelId(BMW_ALARM_CHANNEL_ID);
            } else if (message.isCriticalNotify()) {
                builder.setChannelId(BMW_CRITICAL_CHANNEL_ID);
            } else {
                builder.setChannelId(DEFAULT_CHANNEL_ID);
            }
        }

        return builder.build();
    }

    private String getBingNotificationContent(Context context, ChatPostMessage message) {
        // With details hidden, every bing shows the same generic text. Otherwise text bings show
        // their content, voice bings show a bracketed audio label, and other types show whatever
        // BingHelper extracts.
        if (!PersonalShareInfo.getInstance().getSettingShowDetails(context)) {
            return context.getString(R.string.you_received_a_message);
        }

        String notificationText;
        if (message instanceof BingTextMessage) {
            notificationText = ((BingTextMessage)message).mContent;

        } else if (message instanceof BingVoiceMessage){
            notificationText = "[" + context.getString(R.string.audio3) + "]";

        }else {
            notificationText = BingHelper.getChatMsgContent(message);
        }

        return notificationText;
    }

    private String getBingNotificationTitle(Context context, ChatPostMessage message, Bing bing) {
        String title;
        // Bing posts from an app are titled with the main bundle's title, or the app's own title
        // if there is no main bundle, formatted into the receive title. An app missing locally
        // yields an empty title. Posts from people use the sender's readable name within the
        // post's discussion.
        if (message instanceof BingPostMessage) {
            BingPostMessage bingPostMessage = (BingPostMessage) message;
            if (bing.isAppType()) {
                App app = AppManager.getInstance().queryAppLocalSync(bing.getOwnerId());
                if (null == app) {
                    return "";
                }

                String appTitle = app.getMainBundle() != null ? app.getMainBundle().getTitleI18n(context) : app.getTitleI18n(context);
                title = String.format(context.getString(R.string.bing_msg_receive_title), appTitle);


            } else {
                String receiverDefaultTitle = context.getString(R.string.bing_msg_receive_title);
                SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                        .setUserId(message.from)
                        .setDomainId(message.mFromDomain)
                        .setDiscussionId(bingPostMessage.getDiscussionId())
                        .setTitleHolder(receiverDefaultTitle);
                title = ContactShowNameHelper.getReadableNameSync(params);
            }


        } else {
            // Any other message is titled as a reply. The discussion is passed only when the
            // message was sent to one, and the reply title is the fallback holder.
            String discussionId = null;
            if (ParticipantType.Discussion == message.mToType) {
                discussionId = message.to;
            }
            String receiverDefaultTitle = context.getString(R.string.bing_reply_receive_title);
            SetReadableNameParams params = SetReadableNameParams.newSetReadableNameParams()
                    .setUserId(message.from)
                    .setDomainId(message.mFromDomain)
                    .setDiscussionId(discussionId)
                    .setTitleHolder(receiverDefaultTitle);
            title = ContactShowNameHelper.getReadableNameSync(params);

        }
        return title;
    }


}
