/*
 * Stand-in for the UnionPay payment SDK (not served). No UnionPay app is on the device, so a
 * started payment is never paid: the screen that started it gets "cancel" as pay_result, as the
 * SDK reports a payment the user left.
 */
package com.unionpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class UPPayAssistEx {

    public static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /** mode "00" is the production environment; the stand-in answers the same for any mode. */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Intent result = new Intent().putExtra("pay_result", "cancel").putExtra("tn", orderInfo);
        PendingIntent pending = activity.createPendingResult(REQUEST_CODE, result, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (null == pending) {
            // no activity manager to carry the result (a JVM host): the screen is told directly
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, result));
            return 0;
        }
        try {
            pending.send(activity, Activity.RESULT_OK, result);
        } catch (PendingIntent.CanceledException e) {
            return -1;
        }
        return 0;
    }

    private static void deliver(Activity activity, Intent result) {
        try {
            Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onResult.setAccessible(true);
            onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
