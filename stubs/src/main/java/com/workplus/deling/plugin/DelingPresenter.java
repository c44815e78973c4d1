/*
 * Stand-in for the Deling door lock module (its Bluetooth SDK is not served), loaded by name by
 * DelingManager. The locks within Bluetooth range are those placed in range (LOCKS_IN_RANGE, in
 * place of the radio); opening one of them records the opening on that lock, and the records can
 * be read back, newest first, and deleted, oldest first.
 */
package com.workplus.deling.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.infrastructure.Presenter;
import com.selnotro.atwork.infrastructure.model.deling.DelingDeleteRecordsAction;
import com.selnotro.atwork.infrastructure.model.deling.DelingOpenDoorAction;
import com.selnotro.atwork.infrastructure.model.deling.DelingReadRecordsAction;
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin;
import com.selnotro.atwork.infrastructure.plugin.deling.IDelingPlugin;
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusDeleteLockRecordsListener;
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusGetLockRecordsListener;
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusOpenDoorCallbackListener;
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusScanDevicesListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DelingPresenter extends Presenter.BasePresenter implements IDelingPlugin {

    public static final int STATUS_OK = 0;
    public static final int STATUS_NOT_IN_RANGE = 1;

    /** The ids of the locks the phone can reach. */
    public static final Set<String> LOCKS_IN_RANGE = new LinkedHashSet<>();

    private static final Map<String, List<Map<String, Object>>> RECORDS = new HashMap<>();

    @Override
    public Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> getWorkplusPlugin() {
        Map<Class<? extends WorkplusPlugin>, WorkplusPlugin> plugins = new HashMap<>();
        plugins.put(IDelingPlugin.class, this);
        return plugins;
    }

    @Override
    public void openDoor(Context context, DelingOpenDoorAction action, WorkplusOpenDoorCallbackListener listener) {
        String deviceId = action.getDeviceId();
        synchronized (RECORDS) {
            if (TextUtils.isEmpty(deviceId) || !LOCKS_IN_RANGE.contains(deviceId)) {
                listener.onResult(STATUS_NOT_IN_RANGE, "lock not in range");
                return;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("device_id", deviceId);
            record.put("time", System.currentTimeMillis());
            recordsOf(deviceId).add(record);
        }
        listener.onResult(STATUS_OK, "opened");
    }

    @Override
    public void scanDevices(Context context, WorkplusScanDevicesListener listener) {
        List<String> found;
        synchronized (RECORDS) {
            found = new ArrayList<>(LOCKS_IN_RANGE);
        }
        listener.onScanned(found);
    }

    @Override
    public void getLockRecords(Context context, DelingReadRecordsAction action, WorkplusGetLockRecordsListener listener) {
        List<Object> page = new ArrayList<>();
        int total;
        synchronized (RECORDS) {
            List<Map<String, Object>> records = recordsOf(action.getDeviceId());
            total = records.size();
            int count = action.getCount() > 0 ? Math.min(action.getCount(), total) : total;
            for (int i = total - 1; i >= total - count; i--) {
                page.add(records.get(i));
            }
        }
        listener.onRead(total, page);
    }

    @Override
    public void deleteLockRecords(Context context, DelingDeleteRecordsAction action, WorkplusDeleteLockRecordsListener listener) {
        synchronized (RECORDS) {
            if (!LOCKS_IN_RANGE.contains(action.getDeviceId())) {
                listener.onDeleted(STATUS_NOT_IN_RANGE);
                return;
            }
            List<Map<String, Object>> records = recordsOf(action.getDeviceId());
            int count = action.getCount() > 0 ? Math.min(action.getCount(), records.size()) : records.size();
            records.subList(0, count).clear();
        }
        listener.onDeleted(STATUS_OK);
    }

    private static List<Map<String, Object>> recordsOf(String deviceId) {
        List<Map<String, Object>> records = RECORDS.get(deviceId);
        if (records == null) {
            records = new ArrayList<>();
            RECORDS.put(deviceId, records);
        }
        return records;
    }
}
