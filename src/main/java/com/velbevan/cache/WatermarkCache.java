/*
 * Keeps watermark on/off flags in one process-wide map keyed by Watermark.getKey(). Callers share
 * the instance from getInstance, and a read returns what setWatermarkConfigCache last stored for
 * that key.
 */
package com.velbevan.cache;

import com.selnotro.atwork.infrastructure.model.Watermark;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether the watermark is on, per watermark setting (a chat or a source), in memory.
 */
public class WatermarkCache extends BaseCache {

    private static final WatermarkCache sInstance = new WatermarkCache();

    private final ConcurrentHashMap<String, Boolean> mWatermarkConfig = new ConcurrentHashMap<>();

    public static WatermarkCache getInstance() {
        return sInstance;
    }

    public boolean getWatermarkConfigCache(Watermark watermark) {
        Boolean open = mWatermarkConfig.get(watermark.getKey());
        // A key that was never set reads as off.
        return null != open && open;
    }

    public void setWatermarkConfigCache(Watermark watermark, boolean open) {
        mWatermarkConfig.put(watermark.getKey(), open);
    }
}
