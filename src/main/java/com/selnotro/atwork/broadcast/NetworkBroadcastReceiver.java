/*
 * Receives the system connectivity broadcast and tells its listener which kind of network is now
 * in use: WIFI, MOBILE, or NONE when no network is connected.
 */
package com.selnotro.atwork.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil;

public class NetworkBroadcastReceiver extends BroadcastReceiver {

    public enum NetWorkType {
        WIFI,
        MOBILE,
        NONE
    }

    public interface NetworkChangedListener {
        void networkChanged(NetWorkType networkType);
    }

    /**
     * Set once at construction. When it is null, every broadcast is ignored.
     */
    private final NetworkChangedListener mListener;

    public NetworkBroadcastReceiver(NetworkChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than the connectivity change is dropped, so the receiver has to be
        // registered for CONNECTIVITY_ACTION to report anything.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || null == mListener) {
            return;
        }
        mListener.networkChanged(getNetWorkType(context));
    }

    /**
     * Wi-Fi is checked first, so WIFI wins when Wi-Fi and mobile are both up. A network that is
     * still connecting already counts. Being static, this can also be called without a receiver.
     */
    public static NetWorkType getNetWorkType(Context context) {
        if (NetworkStatusUtil.isWifiConnectedOrConnecting(context)) {
            return NetWorkType.WIFI;
        }
        if (NetworkStatusUtil.isMobileNetWorkConnectedOrConnecting(context)) {
            return NetWorkType.MOBILE;
        }
        return NetWorkType.NONE;
    }
}
