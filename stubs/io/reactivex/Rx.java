// Shared machinery of the RxJava 2 stand-in: disposables, operator bases and conversions between the source types.
package io.reactivex;

import io.reactivex.disposables.Disposable;

import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class Rx {
    private Rx() {
    }

    // ---------------------------------------------------------------- errors and checks

    public static <T> T nn(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void throwIfFatal(Throwable e) {
        if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        }
        if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        }
        if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    public static RuntimeException wrap(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }

    // ---------------------------------------------------------------- disposables

    /** A disposable that runs the action once, on first dispose. */
    public static Disposable disposable(Runnable onDispose) {
        return new Slot() {
            @Override
            protected void onDisposed() {
                onDispose.run();
            }
        };
    }

    public static Disposable empty() {
        return new Slot();
    }

    public static Disposable disposed() {
        Slot d = new Slot();
        d.xm();
        return d;
    }

    /** Holds one inner disposable that can be swapped; disposing it disposes the inner one and any set later. */
    public static class Slot implements Disposable {
        private final AtomicReference<io.reactivex.b.b> inner = new AtomicReference<>();
        private final AtomicBoolean disposed = new AtomicBoolean();

        /** Replaces the inner disposable, disposing the old one. */
        public final void set(io.reactivex.b.b d) {
            io.reactivex.b.b old = inner.getAndSet(d);
            if (old != null && old != d) {
                old.xm();
            }
            if (disposed.get() && d != null) {
                d.xm();
            }
        }

        /** Replaces the inner disposable without disposing the old one. */
        public final void replace(io.reactivex.b.b d) {
            inner.set(d);
            if (disposed.get() && d != null) {
                d.xm();
            }
        }

        @Override
        public final void xm() {
            if (disposed.compareAndSet(false, true)) {
                io.reactivex.b.b d = inner.getAndSet(null);
                if (d != null) {
                    d.xm();
                }
                onDisposed();
            }
        }

        @Override
        public final boolean xn() {
            return disposed.get();
        }

        protected void onDisposed() {
        }
    }

    // ---------------------------------------------------------------- observers

    /** Base of an operator's observer: keeps the upstream and forwards terminal events once. */
    public abstract static class Op<U, D> implements x<U>, Disposable {
        protected final x<? super D> down;
        protected volatile io.reactivex.b.b up;
        protected boolean done;

        protected Op(x<? super D> down) {
            this.down = down;
        }

        @Override
        public void a(io.reactivex.b.b d) {
            if (up != null) {
                d.xm();
                return;
            }
            up = d;
            down.a(this);
        }

        @Override
        public void f(Throwable e) {
            if (done) {
                io.reactivex.g.a_2.f(e);
                return;
            }
            done = true;
            down.f(e);
        }

        @Override
        public void xl() {
            if (done) {
                return;
            }
            done = true;
            down.xl();
        }

        /** A callback failed: cancel the upstream and signal the error. */
        protected final void fail(Throwable e) {
            throwIfFatal(e);
            up.xm();
            f(e);
        }

        @Override
        public void xm() {
            io.reactivex.b.b d = up;
            if (d != null) {
                d.xm();
            }
        }

        @Override
        public boolean xn() {
            io.reactivex.b.b d = up;
            return d != null && d.xn();
        }
    }

    /** Delivers signals from several threads to one observer one at a time, in arrival order; ends at the first terminal. */
    public static final class Serial<T> {
        private final x<? super T> down;
        private final Queue<Object[]> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger wip = new AtomicInteger();
        private volatile boolean terminated;

        public Serial(x<? super T> down) {
            this.down = down;
        }

        public void am(T t) {
            offer(new Object[]{0, t});
        }

        public void f(Throwable e) {
            offer(new Object[]{1, e});
        }

        public void xl() {
            offer(new Object[]{2, null});
        }

        public boolean isTerminated() {
            return terminated;
        }

        @SuppressWarnings("unchecked")
        private void offer(Object[] signal) {
            queue.offer(signal);
            if (wip.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            for (;;) {
                Object[] s;
                while ((s = queue.poll()) != null) {
                    int kind = (Integer) s[0];
                    if (terminated) {
                        if (kind == 1) {
                            io.reactivex.g.a_2.f((Throwable) s[1]);
                        }
                        continue;
                    }
                    if (kind == 0) {
                        down.am((T) s[1]);
                    } else if (kind == 1) {
                        terminated = true;
                        down.f((Throwable) s[1]);
                    } else {
                        terminated = true;
                        down.xl();
                    }
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    // ---------------------------------------------------------------- cache and blocking

    /** Subscribes to the source once, on the first subscriber, and replays everything to every subscriber. */
    public static <T> Observable<T> cache(v<T> source) {
        io.reactivex.i.c<T> replay = io.reactivex.i.c.Oi();
        AtomicBoolean connected = new AtomicBoolean();
        return make(o -> {
            replay.subscribe(o);
            if (connected.compareAndSet(false, true)) {
                source.subscribe(replay);
            }
        });
    }

    /** One upstream subscription shared by all current subscribers; made on the first, dropped after the last. */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> share(v<T> source) {
        Object lock = new Object();
        Object[] state = new Object[2];
        return make(o -> {
            io.reactivex.i.b<T> subject;
            boolean connect = false;
            synchronized (lock) {
                if (state[0] == null) {
                    state[0] = io.reactivex.i.b.Oh();
                    state[1] = new Slot();
                    connect = true;
                }
                subject = (io.reactivex.i.b<T>) state[0];
            }
            Slot connection = (Slot) state[1];
            subject.subscribe(new x<T>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    o.a(disposable(() -> {
                        d.xm();
                        synchronized (lock) {
                            if (state[0] == subject && subject.dKk.get().length == 0) {
                                state[0] = null;
                                state[1] = null;
                                connection.xm();
                            }
                        }
                    }));
                }

                @Override
                public void am(T t) {
                    o.am(t);
                }

                @Override
                public void f(Throwable e) {
                    o.f(e);
                }

                @Override
                public void xl() {
                    o.xl();
                }
            });
            if (connect) {
                source.subscribe(new x<T>() {
                    @Override
                    public void a(io.reactivex.b.b d) {
                        connection.replace(d);
                    }

                    @Override
                    public void am(T t) {
                        subject.am(t);
                    }

                    @Override
                    public void f(Throwable e) {
                        synchronized (lock) {
                            if (state[0] == subject) {
                                state[0] = null;
                                state[1] = null;
                            }
                        }
                        subject.f(e);
                    }

                    @Override
                    public void xl() {
                        synchronized (lock) {
                            if (state[0] == subject) {
                                state[0] = null;
                                state[1] = null;
                            }
                        }
                        subject.xl();
                    }
                });
            }
        });
    }

    /**
     * Waits for the first item of the source. An error is rethrown (checked ones wrapped); no item gives null,
     * or a NoSuchElementException when one is required.
     */
    @SuppressWarnings("unchecked")
    public static <T> T blockingGet(v<T> source, boolean required) {
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        Object[] result = new Object[2];
        Slot slot = new Slot();
        source.subscribe(new x<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                slot.replace(d);
            }

            @Override
            public void am(T t) {
                if (result[0] == null) {
                    result[0] = t;
                    slot.xm();
                    latch.countDown();
                }
            }

            @Override
            public void f(Throwable e) {
                result[1] = e;
                latch.countDown();
            }

            @Override
            public void xl() {
                latch.countDown();
            }
        });
        if (latch.getCount() != 0) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                slot.xm();
                throw wrap(e);
            }
        }
        if (result[0] != null) {
            return (T) result[0];
        }
        if (result[1] != null) {
            throw wrap((Throwable) result[1]);
        }
        if (required) {
            throw new NoSuchElementException();
        }
        return null;
    }

    // ---------------------------------------------------------------- retry

    /** Resubscribes to the source after an error, at most times times (Long.MAX_VALUE: without end). */
    public static <T> Observable<T> retry(v<T> source, long times) {
        return make(o -> {
            Slot slot = new Slot();
            o.a(slot);
            new Retry<>(source, o, slot, times).resubscribe();
        });
    }

    /** Resubscribes after an error that passes the predicate, at most times times. */
    public static <T> Observable<T> retry(v<T> source, long times, io.reactivex.c.i<? super Throwable> predicate) {
        return make(o -> {
            Slot slot = new Slot();
            o.a(slot);
            new Retry<T>(source, o, slot, times) {
                @Override
                public void f(Throwable e) {
                    boolean again;
                    try {
                        again = predicate.test(e);
                    } catch (Throwable ex) {
                        throwIfFatal(ex);
                        // Only the predicate's own error goes down here. RxJava's retry(times,
                        // predicate) sends a CompositeException holding both errors, and tests the
                        // predicate only while retries remain.
                        down.f(ex);
                        return;
                    }
                    if (again) {
                        super.f(e);
                    } else {
                        down.f(e);
                    }
                }
            }.resubscribe();
        });
    }

    /** An error that passes the predicate completes the stream instead. */
    public static <T> Observable<T> onErrorComplete(Observable<T> source, io.reactivex.c.i<? super Throwable> predicate) {
        return make(o -> source.subscribe(new Op<T, T>(o) {
            @Override
            public void am(T t) {
                if (!done) {
                    down.am(t);
                }
            }

            @Override
            public void f(Throwable e) {
                if (done) {
                    io.reactivex.g.a_2.f(e);
                    return;
                }
                boolean complete;
                try {
                    complete = predicate.test(e);
                } catch (Throwable ex) {
                    throwIfFatal(ex);
                    // A throwing predicate sends only its own error here. RxJava's Maybe and
                    // Completable onErrorComplete send a CompositeException that also holds the
                    // original error.
                    super.f(ex);
                    return;
                }
                if (complete) {
                    xl();
                } else {
                    super.f(e);
                }
            }
        }));
    }

    static class Retry<T> implements x<T> {
        final v<T> source;
        final x<? super T> down;
        final Slot slot;
        final AtomicInteger wip = new AtomicInteger();
        long left;

        Retry(v<T> source, x<? super T> down, Slot slot, long times) {
            this.source = source;
            this.down = down;
            this.slot = slot;
            this.left = times;
        }

        @Override
        public void a(io.reactivex.b.b d) {
            slot.replace(d);
        }

        @Override
        public void am(T t) {
            down.am(t);
        }

        @Override
        public void f(Throwable e) {
            if (left == 0) {
                down.f(e);
                return;
            }
            if (left != Long.MAX_VALUE) {
                left--;
            }
            resubscribe();
        }

        @Override
        public void xl() {
            down.xl();
        }

        void resubscribe() {
            if (wip.getAndIncrement() != 0) {
                return;
            }
            do {
                if (slot.xn()) {
                    return;
                }
                source.subscribe(this);
            } while (wip.decrementAndGet() != 0);
        }
    }

    /** The source until the timeout passes without an item; then it is dropped and the other source takes over. */
    public static <T> Observable<T> timeout(Observable<T> source, long timeout, java.util.concurrent.TimeUnit unit,
                                            Scheduler scheduler, Observable<T> other) {
        return make(o -> {
            Serial<T> out = new Serial<>(o);
            Slot main = new Slot();
            Slot timer = new Slot();
            Slot fallback = new Slot();
            AtomicBoolean switched = new AtomicBoolean();
            java.util.concurrent.atomic.AtomicLong index = new java.util.concurrent.atomic.AtomicLong();
            o.a(disposable(() -> {
                main.xm();
                timer.xm();
                fallback.xm();
            }));
            Runnable arm = () -> {
                long idx = index.get();
                timer.set(scheduler.scheduleDirect(() -> {
                    if (index.get() == idx && switched.compareAndSet(false, true)) {
                        main.xm();
                        other.subscribe(new x<T>() {
                            @Override
                            public void a(io.reactivex.b.b d) {
                                fallback.replace(d);
                            }

                            @Override
                            public void am(T t) {
                                out.am(t);
                            }

                            @Override
                            public void f(Throwable e) {
                                out.f(e);
                            }

                            @Override
                            public void xl() {
                                out.xl();
                            }
                        });
                    }
                }, timeout, unit));
            };
            arm.run();
            source.subscribe(new x<T>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    main.replace(d);
                }

                @Override
                public void am(T t) {
                    if (switched.get()) {
                        return;
                    }
                    index.incrementAndGet();
                    out.am(t);
                    arm.run();
                }

                @Override
                public void f(Throwable e) {
                    if (switched.compareAndSet(false, true)) {
                        timer.xm();
                        out.f(e);
                    }
                }

                @Override
                public void xl() {
                    if (switched.compareAndSet(false, true)) {
                        timer.xm();
                        out.xl();
                    }
                }
            });
        });
    }


    // ---------------------------------------------------------------- building sources

    /** The subscribe behaviour of a source built from a lambda. */
    public interface Src<T> {
        void run(x<? super T> observer) throws Exception;
    }

    public static <T> Observable<T> make(Src<T> src) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(x<? super T> observer) {
                try {
                    src.run(observer);
                } catch (Throwable e) {
                    throwIfFatal(e);
                    Disposable d = Rx.empty();
                    observer.a(d);
                    observer.f(e);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> obs(v<? extends T> source) {
        if (source instanceof Observable) {
            return (Observable<T>) source;
        }
        nn(source, "source is null");
        v<T> src = (v<T>) source;
        return make(o -> src.subscribe(o));
    }

    /** The values of a Single, Maybe or Completable as an Observable of 0 or 1 items. */
    public static <T> Observable<T> obs(ad<? extends T> source) {
        return make(o -> source.subscribe(new ab<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                o.a(d);
            }

            @Override
            public void onSuccess(T t) {
                o.am(t);
                o.xl();
            }

            @Override
            public void f(Throwable e) {
                o.f(e);
            }
        }));
    }

    public static <T> Observable<T> obs(q<? extends T> source) {
        return make(o -> source.subscribe(new io.reactivex.o<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                o.a(d);
            }

            @Override
            public void onSuccess(T t) {
                o.am(t);
                o.xl();
            }

            @Override
            public void f(Throwable e) {
                o.f(e);
            }

            @Override
            public void xl() {
                o.xl();
            }
        }));
    }

    public static <T> Observable<T> obs(e_2 source) {
        return make(o -> source.subscribe(new c_2() {
            @Override
            public void a(io.reactivex.b.b d) {
                o.a(d);
            }

            @Override
            public void xl() {
                o.xl();
            }

            @Override
            public void f(Throwable e) {
                o.f(e);
            }
        }));
    }

    /** A Publisher's items as an Observable; everything is requested at once. */
    public static <T> Observable<T> obs(org.a.a<? extends T> source) {
        return make(o -> source.subscribe(new org.a.b<T>() {
            @Override
            public void a(org.a.c s) {
                o.a(disposable(s::cancel));
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void am(T t) {
                o.am(t);
            }

            @Override
            public void f(Throwable t) {
                o.f(t);
            }

            @Override
            public void xl() {
                o.xl();
            }
        }));
    }

    /** The first item of the Observable as a Single; none is a NoSuchElementException, more are ignored. */
    public static <T> Single<T> single(v<? extends T> source) {
        return new Single<T>() {
            @Override
            protected void subscribeActual(ab<? super T> observer) {
                source.subscribe(new x<T>() {
                    io.reactivex.b.b up;
                    boolean done;

                    @Override
                    public void a(io.reactivex.b.b d) {
                        up = d;
                        observer.a(d);
                    }

                    @Override
                    public void am(T t) {
                        if (done) {
                            return;
                        }
                        done = true;
                        up.xm();
                        observer.onSuccess(t);
                    }

                    @Override
                    public void f(Throwable e) {
                        if (done) {
                            io.reactivex.g.a_2.f(e);
                            return;
                        }
                        done = true;
                        observer.f(e);
                    }

                    @Override
                    public void xl() {
                        if (!done) {
                            done = true;
                            observer.f(new NoSuchElementException());
                        }
                    }
                });
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <T> Single<T> single(ad<T> source) {
        if (source instanceof Single) {
            return (Single<T>) source;
        }
        return single(obs(source));
    }

    /** The first item of the Observable as a Maybe; none completes it empty. */
    public static <T> Maybe<T> maybe(v<? extends T> source) {
        return new Maybe<T>() {
            @Override
            protected void subscribeActual(io.reactivex.o<? super T> observer) {
                source.subscribe(new x<T>() {
                    io.reactivex.b.b up;
                    boolean done;

                    @Override
                    public void a(io.reactivex.b.b d) {
                        up = d;
                        observer.a(d);
                    }

                    @Override
                    public void am(T t) {
                        if (done) {
                            return;
                        }
                        done = true;
                        up.xm();
                        observer.onSuccess(t);
                    }

                    @Override
                    public void f(Throwable e) {
                        if (done) {
                            io.reactivex.g.a_2.f(e);
                            return;
                        }
                        done = true;
                        observer.f(e);
                    }

                    @Override
                    public void xl() {
                        if (!done) {
                            done = true;
                            observer.xl();
                        }
                    }
                });
            }
        };
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> maybe(q<T> source) {
        if (source instanceof Maybe) {
            return (Maybe<T>) source;
        }
        return maybe(obs(source));
    }

    /** Completes when the Observable completes; items are dropped. */
    public static Completable completable(v<?> source) {
        return new Completable() {
            @Override
            protected void subscribeActual(c_2 observer) {
                source.subscribe(new x<Object>() {
                    @Override
                    public void a(io.reactivex.b.b d) {
                        observer.a(d);
                    }

                    @Override
                    public void am(Object t) {
                    }

                    @Override
                    public void f(Throwable e) {
                        observer.f(e);
                    }

                    @Override
                    public void xl() {
                        observer.xl();
                    }
                });
            }
        };
    }

    public static Completable completable(e_2 source) {
        if (source instanceof Completable) {
            return (Completable) source;
        }
        return completable(obs(source));
    }

    @SuppressWarnings("unchecked")
    public static <T> Flowable<T> flowable(org.a.a<? extends T> source) {
        if (source instanceof Flowable) {
            return (Flowable<T>) source;
        }
        return flowable(obs(source));
    }

    /** An Observable as a Flowable: items wait in a queue until the subscriber requests them. */
    public static <T> Flowable<T> flowable(v<? extends T> source) {
        return new Flowable<T>() {
            @Override
            protected void subscribeActual(org.a.b<? super T> subscriber) {
                new Requested<T>(subscriber).start(source);
            }
        };
    }

    static final class Requested<T> implements x<T>, org.a.c {
        final org.a.b<? super T> down;
        final Queue<Object> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        final java.util.concurrent.atomic.AtomicLong requested = new java.util.concurrent.atomic.AtomicLong();
        final Slot up = new Slot();
        volatile boolean done;
        volatile boolean cancelled;
        Throwable error;

        Requested(org.a.b<? super T> down) {
            this.down = down;
        }

        void start(v<? extends T> source) {
            down.a(this);
            source.subscribe(this);
        }

        @Override
        public void a(io.reactivex.b.b d) {
            up.replace(d);
        }

        @Override
        public void am(T t) {
            queue.offer(t);
            drain();
        }

        @Override
        public void f(Throwable e) {
            error = e;
            done = true;
            drain();
        }

        @Override
        public void xl() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (n <= 0) {
                cancel();
                down.f(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
                return;
            }
            long r;
            do {
                r = requested.get();
            } while (!requested.compareAndSet(r, r + n < 0 ? Long.MAX_VALUE : r + n));
            drain();
        }

        @Override
        public void cancel() {
            cancelled = true;
            up.xm();
        }

        @SuppressWarnings("unchecked")
        void drain() {
            if (wip.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            for (;;) {
                while (!cancelled && requested.get() > 0 && !queue.isEmpty()) {
                    T t = (T) queue.poll();
                    if (requested.get() != Long.MAX_VALUE) {
                        requested.decrementAndGet();
                    }
                    down.am(t);
                }
                if (cancelled) {
                    queue.clear();
                } else if (done && queue.isEmpty()) {
                    cancelled = true;
                    if (error != null) {
                        down.f(error);
                    } else {
                        down.xl();
                    }
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }
}
