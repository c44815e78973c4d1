package com.velbevan.threadGear;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The pool that loads and decodes images: a few threads, the rest queued.
 */
public class ImageThreadPoolExecutor extends ThreadPoolExecutor {

    private static final ImageThreadPoolExecutor INSTANCE = new ImageThreadPoolExecutor();

    public static ImageThreadPoolExecutor getInstance() {
        return INSTANCE;
    }

    private ImageThreadPoolExecutor() {
        super(3, 3, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("image", Thread.NORM_PRIORITY));
    }
}
