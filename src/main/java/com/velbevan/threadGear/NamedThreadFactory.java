package com.velbevan.threadGear;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the pools' threads, numbered under the pool's name, as daemons at the pool's priority.
 */
class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    private final String name;

    private final int priority;

    NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        thread.setPriority(priority);
        return thread;
    }
}
