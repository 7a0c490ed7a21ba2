/*
 * Lazily creates a single cached thread pool on the first getExecutor call and returns that same
 * pool afterward; its threads come from a factory that numbers them.
 */
package com.optimizely.support2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class EditorExecutors {

    static ExecutorService executor;

    static final ThreadFactory threadFactory = new ThreadFactoryImpl();

    public static ExecutorService getExecutor() {
        if (executor == null) {
            // A cached pool starts threads on demand and reuses idle ones.
            executor = Executors.newCachedThreadPool(threadFactory);
        }
        return executor;
    }

    /*
     * Names the created threads "OptimizelyAsyncTask #N".
     */
    private static final class ThreadFactoryImpl implements ThreadFactory {

        /**
         * Atomic, so concurrent newThread calls get distinct numbers; the first thread is #1.
         */
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable r) {
            return new Thread(r, "OptimizelyAsyncTask #" + threadCounter.getAndIncrement());
        }
    }


}
