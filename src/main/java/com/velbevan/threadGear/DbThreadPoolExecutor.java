package com.velbevan.threadGear;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One thread for database work, so writes run one after another in the order given.
 */
public class DbThreadPoolExecutor extends ThreadPoolExecutor {

    private static final DbThreadPoolExecutor INSTANCE = new DbThreadPoolExecutor();

    public static DbThreadPoolExecutor getInstance() {
        return INSTANCE;
    }

    private DbThreadPoolExecutor() {
        super(1, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("db", Thread.NORM_PRIORITY));
    }
}
