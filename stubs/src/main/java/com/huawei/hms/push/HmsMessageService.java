/*
 * Stand-in for Huawei Push Kit's HmsMessageService (not served): the service the push SDK hands
 * new tokens and pushed messages to. Without the SDK nothing calls it.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
