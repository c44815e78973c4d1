package com.velbevan.cache;

/**
 * Base of the in-memory caches: they size themselves by the memory the app may use (in KB).
 */
public abstract class BaseCache {

    protected final int mMaxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
}
