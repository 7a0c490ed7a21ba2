// Stand-in for RxJava 2's Schedulers (obfuscated name io.reactivex.h.a_2), written from the app's calls:
// Hm = computation, Hn = io, Ho = newThread, Oe = trampoline, Of = single, a = from(Executor). All run on real
// daemon threads except the trampoline, which runs work on the calling thread.
package io.reactivex.h;

import io.reactivex.Rx;
import io.reactivex.disposables.Disposable;
import io.reactivex.y;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    private static final y COMPUTATION = new ExecutorScheduler(new ScheduledThreadPoolExecutor(
            Math.max(1, Runtime.getRuntime().availableProcessors()), factory("RxComputationThreadPool")));
    private static final y IO = new ExecutorScheduler(Executors.newCachedThreadPool(factory("RxCachedThreadScheduler")));
    /**
     * Each task gets a fresh factory, so every thread is named RxNewThreadScheduler-1, while
     * RxJava numbers the threads in sequence from one shared factory.
     */
    private static final y NEW_THREAD = new ExecutorScheduler(command -> factory("RxNewThreadScheduler").newThread(command).start());
    private static final y SINGLE = new ExecutorScheduler(new ScheduledThreadPoolExecutor(1, factory("RxSingleScheduler")));
    private static final y TRAMPOLINE = new y() {
        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            if (delay > 0) {
                try {
                    unit.sleep(delay);
                } catch (InterruptedException e) {
                    // An interrupted wait drops the task without a report, while RxJava's
                    // trampoline also passes the InterruptedException to RxJavaPlugins.onError.
                    Thread.currentThread().interrupt();
                    return Rx.disposed();
                }
            }
            runSafely(run);
            return Rx.disposed();
        }
    };
    /** Waits out delays for executors that cannot schedule by themselves. */
    private static final ScheduledExecutorService TIMER = new ScheduledThreadPoolExecutor(1, factory("RxSchedulerTimer"));

    public static y Hm() {
        return COMPUTATION;
    }

    public static y io() {
        return IO;
    }

    public static y Ho() {
        return NEW_THREAD;
    }

    public static y Oe() {
        return TRAMPOLINE;
    }

    public static y Of() {
        return SINGLE;
    }

    /** from(Executor): tasks go to the executor; delayed ones wait on a timer thread first. */
    public static y a(Executor executor) {
        return new ExecutorScheduler(executor);
    }

    private static ThreadFactory factory(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    static final class ExecutorScheduler extends y {
        private final Executor executor;

        ExecutorScheduler(Executor executor) {
            this.executor = executor;
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            Rx.Slot slot = new Rx.Slot();
            Runnable task = () -> {
                if (!slot.xn()) {
                    runSafely(run);
                }
            };
            if (executor instanceof ScheduledExecutorService) {
                Future<?> f = ((ScheduledExecutorService) executor).schedule(task, delay, unit);
                slot.replace(Rx.disposable(() -> f.cancel(false)));
            } else if (delay <= 0) {
                submit(task, slot);
            } else {
                Future<?> f = TIMER.schedule(() -> submit(task, slot), delay, unit);
                slot.replace(Rx.disposable(() -> f.cancel(false)));
            }
            return slot;
        }

        private void submit(Runnable task, Rx.Slot slot) {
            if (executor instanceof ExecutorService) {
                Future<?> f = ((ExecutorService) executor).submit(task);
                slot.replace(Rx.disposable(() -> f.cancel(false)));
            } else {
                executor.execute(task);
            }
        }
    }
}
