// Stand-in for RxJava 2's Scheduler (the obfuscated name io.reactivex.y extends it): runs tasks now, later or periodically.
package io.reactivex;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subclasses here supply only the delayed scheduleDirect, which is abstract; in RxJava,
 * scheduleDirect is built on createWorker, and this stub has no workers.
 */
public abstract class Scheduler {

    /** Runs the task once after the delay; disposing before it starts cancels it. */
    public abstract Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit);

    public final Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    /** Repeats the task with a fixed period until disposed, each run scheduled after the previous one. */
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        // Periodic runs chain one-shot scheduleDirect calls instead of a worker, as RxJava uses.
        final AtomicReference<io.reactivex.b.b> current = new AtomicReference<>();
        final long periodNanos = unit.toNanos(period);
        final long[] next = {System.nanoTime() + unit.toNanos(initialDelay)};
        final java.util.concurrent.atomic.AtomicBoolean stopped = new java.util.concurrent.atomic.AtomicBoolean();
        Runnable[] tick = new Runnable[1];
        tick[0] = () -> {
            if (stopped.get()) {
                return;
            }
            run.run();
            next[0] += periodNanos;
            if (!stopped.get()) {
                current.set(scheduleDirect(tick[0], Math.max(0L, next[0] - System.nanoTime()), TimeUnit.NANOSECONDS));
            }
        };
        current.set(scheduleDirect(tick[0], initialDelay, unit));
        return Rx.disposable(() -> {
            stopped.set(true);
            io.reactivex.b.b d = current.get();
            if (d != null) {
                d.xm();
            }
        });
    }

    /** Runs a scheduled task; a failure goes to the global error handler, as RxJava does. */
    protected static void runSafely(Runnable run) {
        try {
            run.run();
        } catch (Throwable e) {
            io.reactivex.g.a_2.f(e);
        }
    }
}
