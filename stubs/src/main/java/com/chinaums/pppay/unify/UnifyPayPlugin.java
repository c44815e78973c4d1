/*
 * Stand-in for the ChinaUMS unified pay SDK (not served; it hands the order to the wallet app of
 * the chosen channel). sendPayRequest checks the request, looks for that wallet app, and when it
 * is installed opens it with the order data; the result goes to the listener on the main thread,
 * after the caller has had the chance to set it: "0000" request sent, "1001" bad request, "1003"
 * wallet app not installed.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private UnifyPayPlugin(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin(context);
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void clean() {
        listener = null;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        String walletPackage = request == null ? null : walletPackage(request.payChannel);
        if (walletPackage == null || TextUtils.isEmpty(request.payData)) {
            report("1001", "invalid pay request");
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(walletPackage);
        if (launch == null) {
            report("1003", "wallet app not installed: " + walletPackage);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launch.putExtra("payData", request.payData);
        context.startActivity(launch);
        report("0000", "pay request sent");
    }

    private static String walletPackage(String payChannel) {
        if ("01".equals(payChannel)) {
            return "com.tencent.mm";
        }
        if ("02".equals(payChannel) || "04".equals(payChannel)) {
            return "com.eg.android.AlipayGphone";
        }
        if ("03".equals(payChannel)) {
            return "com.unionpay";
        }
        return null;
    }

    private void report(String resultCode, String resultInfo) {
        mainHandler.post(() -> {
            UnifyPayListener current = listener;
            if (current != null) {
                current.onResult(resultCode, resultInfo);
            }
        });
    }
}
