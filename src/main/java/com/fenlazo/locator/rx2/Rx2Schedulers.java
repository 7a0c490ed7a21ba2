/*
 * Hands out a set of y values for code to run work on, chosen per call by one static flag. When
 * isTesting is set, every accessor returns the single trampolineScheduler; otherwise it returns
 * its own value. Four of those values are built once, at class load, from executors made here. The
 * computation, io and new-thread accessors fetch theirs from calls on each request.
 */
package com.fenlazo.locator.rx2;

import io.reactivex.h.a_2;
import io.reactivex.y;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Rx2Schedulers {

    /**
     * Read on every accessor call, so changing it affects only values fetched afterwards, never
     * ones already handed out.
     */
    private static boolean isTesting = false;

    private static final y scheduledExecutor = a_2.a(Executors.newSingleThreadScheduledExecutor());
    private static final y persistenceScheduler = a_2.a(createNamedExecutor("PERSISTENCE"));
    private static final y timerScheduler = a_2.a(Executors.newSingleThreadScheduledExecutor());
    private static final y serviceScheduler = a_2.a(createNamedExecutor("Service Computation"));
    private static final y trampolineScheduler = a_2.Oe();

    private Rx2Schedulers() {
    }

    /**
     * For testing purposes.
     */
    public static void setIsTesting(boolean isTesting) {
        Rx2Schedulers.isTesting = isTesting;
    }

    public static boolean getIsTesting() {
        return isTesting;
    }

    public static y computationScheduler() {
        return isTesting ? trampolineScheduler : a_2.Hm();
    }

    public static y ioScheduler() {
        return isTesting ? trampolineScheduler : io.reactivex.a.b.a_2.Ni();
    }

    public static y newThreadScheduler() {
        return isTesting ? trampolineScheduler : a_2.Ho();
    }

    public static y scheduledThread() {
        return isTesting ? trampolineScheduler : scheduledExecutor;
    }

    public static y persistenceThread() {
        return isTesting ? trampolineScheduler : persistenceScheduler;
    }

    public static y timedThread() {
        return isTesting ? trampolineScheduler : timerScheduler;
    }

    private static Executor createNamedExecutor(final String name) {
        // With core size 0 and a SynchronousQueue no task ever waits in a queue: each one goes to
        // an idle thread or to a new one, with no upper limit, and idle threads end after 60
        // seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
            @Override
            public final void execute(Runnable command) {
                super.execute(command);
                // Read after the task is handed over, so the count already includes it; the check
                // fires from the 21st busy thread.
                int numActiveThreads = getActiveCount();
                int maxExpectedActiveCount = 20;
                if (numActiveThreads > maxExpectedActiveCount) {
                    Object[] logArgs = {name, numActiveThreads};
                }
            }
        };
    }
}
