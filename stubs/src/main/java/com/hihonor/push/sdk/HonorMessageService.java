/*
 * Stand-in for Honor Push's HonorMessageService (not served): the service the push SDK hands new
 * tokens and pushed data messages to. Without the SDK nothing calls it.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }
}
