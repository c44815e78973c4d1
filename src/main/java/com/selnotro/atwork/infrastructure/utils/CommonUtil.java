/*
 * Guards against repeated taps: a trigger counts as too fast when the same action fired less than
 * the given interval ago.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {

    private static final String DEFAULT_KEY = "";
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    private static final Map<String, Long> LAST_TRIGGER = new HashMap<>();
    private static final Map<String, Long> LAST_CLICK = new HashMap<>();

    /**
     * True when any action checked without a key fired less than interval ms ago; otherwise
     * records this one and gives false.
     */
    public static boolean isFastTrigger(long interval) {
        return isFastTrigger(DEFAULT_KEY, interval);
    }

    public static synchronized boolean isFastTrigger(String key, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_TRIGGER.get(key);
        if (last != null && now - last < interval) {
            return true;
        }
        LAST_TRIGGER.put(key, now);
        return false;
    }

    /**
     * True for the second click on the same key within half a second; the click after that starts
     * a new pair.
     */
    public static synchronized boolean isDoubleClick(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.remove(key);
        if (last != null && now - last < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        LAST_CLICK.put(key, now);
        return false;
    }
}
