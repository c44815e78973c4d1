package com.velbevan.cache;

import androidx.collection.LruCache;

import com.selnotro.atwork.infrastructure.model.app.App;

/**
 * The apps loaded lately, by app id, so screens can show an app without a database read.
 */
public class AppCache extends BaseCache {

    private static final AppCache sInstance = new AppCache();

    private final LruCache<String, App> mAppCache = new LruCache<>(200);

    public static AppCache getInstance() {
        return sInstance;
    }

    public App getAppCache(String appId) {
        return null == appId ? null : mAppCache.get(appId);
    }

    public void setAppCache(App app) {
        mAppCache.put(app.mAppId, app);
    }
}
