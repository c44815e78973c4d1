package com.velbevan.threadGear;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Threads at high priority made as work comes and kept a minute, for start-up and other urgent work.
 */
public class HighPriorityCachedTreadPoolExecutor extends ThreadPoolExecutor {

    private static final HighPriorityCachedTreadPoolExecutor INSTANCE = new HighPriorityCachedTreadPoolExecutor();

    public static HighPriorityCachedTreadPoolExecutor getInstance() {
        return INSTANCE;
    }

    private HighPriorityCachedTreadPoolExecutor() {
        super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(), new NamedThreadFactory("high-priority", Thread.MAX_PRIORITY));
    }
}
