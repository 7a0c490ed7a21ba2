/*
 * Pairs a Handler with a cutoff time. Each CancellableRunnable reads the cutoff from its enclosing
 * instance when it runs, not when it is posted.
 */
package com.fenlazo.util.android;

import android.os.Handler;
import android.os.Looper;

/**
 * Wraps a {@link Handler}; wrapped tasks posted before the cancel time are skipped when they run.
 */
public class LLHandler {

    private Handler handler;
    /**
     * Starts at Long.MIN_VALUE, so every postTime passes the check.
     */
    private long cancelBeforeTime;

    public LLHandler() {
        // new Handler() binds to the calling thread's Looper, so this constructor needs a thread
        // that has one.
        this.handler = new Handler();
        this.cancelBeforeTime = Long.MIN_VALUE;
    }

    public LLHandler(Looper looper) {
        this.handler = new Handler(looper);
        this.cancelBeforeTime = Long.MIN_VALUE;
    }

    public Handler getInternalHandler() {
        return handler;
    }

    private class CancellableRunnable implements Runnable {

        private long postTime;
        private Runnable task;

        public CancellableRunnable(long postTime, Runnable task) {
            this.postTime = postTime;
            this.task = task;
        }

        @Override
        public void run() {
            // A task posted exactly at the cutoff time still runs.
            if (postTime >= cancelBeforeTime) {
                task.run();
            }
        }
    }
}
