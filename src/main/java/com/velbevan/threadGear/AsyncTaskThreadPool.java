package com.velbevan.threadGear;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool for background work that replaces AsyncTask's own executor: a few threads, the rest queued.
 */
public class AsyncTaskThreadPool extends ThreadPoolExecutor {

    private static final AsyncTaskThreadPool INSTANCE = new AsyncTaskThreadPool();

    public static AsyncTaskThreadPool getInstance() {
        return INSTANCE;
    }

    private AsyncTaskThreadPool() {
        super(4, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("async-task", Thread.NORM_PRIORITY));
    }
}
