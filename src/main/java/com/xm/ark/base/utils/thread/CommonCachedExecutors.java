package com.xm.ark.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared cached thread pool.
 */
public final class CommonCachedExecutors {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private CommonCachedExecutors() {
    }

    public static ExecutorService getInstance() {
        return POOL;
    }

    public static void runInThread(Runnable task) {
        POOL.execute(task);
    }
}
