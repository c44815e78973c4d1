/*
 * Stand-in for the Baidu location SDK's client (not served; it locates through Baidu's servers).
 * start() asks Android's LocationManager for the last known fix, from GPS first when the option
 * opens GPS (and the mode is not battery saving), else from the network provider, and delivers it
 * on the main thread to every registered listener as a GPS or network BDLocation; with no fix, or
 * without the permission, the listeners get a TypeCriteriaException result and a diagnostic
 * message. Indoor mode has no effect here.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        mainHandler.post(this::locate);
    }

    public void stop() {
        started = false;
    }

    public void startIndoorMode() {
    }

    private void locate() {
        if (!started) {
            return;
        }
        BDLocation result;
        Location gps = null;
        Location network = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                if (option.openGps && option.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
                    gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (gps == null && option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
                    network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        } catch (SecurityException e) {
            for (BDAbstractLocationListener listener : listeners) {
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 4, "location permission not granted");
            }
        }

        if (gps != null) {
            result = new BDLocation(BDLocation.TypeGpsLocation, gps);
        } else if (network != null) {
            result = new BDLocation(BDLocation.TypeNetWorkLocation, network);
        } else {
            result = new BDLocation(BDLocation.TypeCriteriaException, null);
            for (BDAbstractLocationListener listener : listeners) {
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 1, "no last known location");
            }
        }
        if (option.isOnceLocation()) {
            started = false;
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(result);
        }
    }
}
