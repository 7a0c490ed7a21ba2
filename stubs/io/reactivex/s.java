// Stand-in for RxJava 2's Observable (obfuscated name io.reactivex.s), written from the app's calls;
// every instance is an io.reactivex.Observable, so both names can be used wherever the code mixes them.
package io.reactivex;

import io.reactivex.c.a_2;
import io.reactivex.c.f;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.d.d.l;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ObservableSource is extended here as a class; in RxJava it is an interface that Observable
 * implements.
 */
public abstract class s<T> extends ObservableSource<T> {

    /** What this source does for one observer. */
    protected abstract void subscribeActual(x<? super T> observer);

    @Override
    public final void subscribe(x<? super T> observer) {
        Rx.nn(observer, "observer is null");
        x<? super T> o = io.reactivex.g.a_2.onSubscribe(this, observer);
        // A throwable from subscribeActual is handed to io.reactivex.g.a_2.f and not rethrown;
        // RxJava's Observable.subscribe rethrows a NullPointerException as it is and wraps any
        // other non-fatal throwable in a NullPointerException that it throws.
        try {
            subscribeActual(o);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    // ================================================================ sources

    /** empty */
    public static <T> Observable<T> MV() {
        return Rx.make(o -> {
            o.a(Rx.empty());
            o.xl();
        });
    }

    public static <T> Observable<T> empty() {
        return MV();
    }

    /** just */
    public static <T> Observable<T> bf(T item) {
        Rx.nn(item, "The item is null");
        return Rx.make(o -> {
            Disposable d = Rx.empty();
            o.a(d);
            if (!d.xn()) {
                o.am(item);
                if (!d.xn()) {
                    o.xl();
                }
            }
        });
    }

    public static <T> Observable<T> just(T item) {
        return bf(item);
    }

    /** error */
    public static <T> Observable<T> ab(Throwable error) {
        Rx.nn(error, "error is null");
        return Rx.make(o -> {
            o.a(Rx.empty());
            o.f(error);
        });
    }

    /** fromCallable */
    public static <T> Observable<T> c(Callable<? extends T> supplier) {
        return Rx.make(o -> {
            Disposable d = Rx.empty();
            o.a(d);
            T v;
            try {
                v = Rx.nn(supplier.call(), "Callable returned null");
            } catch (Throwable e) {
                Rx.throwIfFatal(e);
                if (!d.xn()) {
                    o.f(e);
                } else {
                    io.reactivex.g.a_2.f(e);
                }
                return;
            }
            if (!d.xn()) {
                o.am(v);
                if (!d.xn()) {
                    o.xl();
                }
            }
        });
    }

    /** fromIterable */
    public static <T> Observable<T> c(Iterable<? extends T> items) {
        Rx.nn(items, "source is null");
        return Rx.make(o -> {
            Disposable d = Rx.empty();
            o.a(d);
            try {
                for (T t : items) {
                    if (d.xn()) {
                        return;
                    }
                    o.am(Rx.nn(t, "The iterator returned a null value"));
                }
            } catch (Throwable e) {
                Rx.throwIfFatal(e);
                if (!d.xn()) {
                    o.f(e);
                }
                return;
            }
            if (!d.xn()) {
                o.xl();
            }
        });
    }

    public static <T> Observable<T> fromIterable(Iterable<? extends T> items) {
        return c(items);
    }

    /** fromArray */
    @SafeVarargs
    public static <T> Observable<T> k(T... items) {
        return c(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> Observable<T> fromArray(T... items) {
        return k(items);
    }

    /** The source as an Observable (itself when it already is one). */
    public static <T> Observable<T> wrap(v<T> source) {
        return Rx.obs(source);
    }

    /** create: the emitter drops signals after a terminal event or dispose. */
    public static <T> Observable<T> a(ObservableOnSubscribe<T> source) {
        Rx.nn(source, "source is null");
        return Rx.make(o -> {
            Emitter<T> e = new Emitter<>(o);
            o.a(e);
            try {
                source.subscribe(e);
            } catch (Throwable ex) {
                Rx.throwIfFatal(ex);
                e.f(ex);
            }
        });
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return a(source);
    }

    static final class Emitter<T> extends Rx.Slot implements ObservableEmitter<T> {
        final x<? super T> down;

        Emitter(x<? super T> down) {
            this.down = down;
        }

        @Override
        public void am(T t) {
            if (t == null) {
                f(new NullPointerException("onNext called with null."));
                return;
            }
            if (!xn()) {
                down.am(t);
            }
        }

        @Override
        public void f(Throwable e) {
            if (e == null) {
                e = new NullPointerException("onError called with null.");
            }
            if (!xn()) {
                try {
                    down.f(e);
                } finally {
                    xm();
                }
            } else {
                io.reactivex.g.a_2.f(e);
            }
        }

        @Override
        public void xl() {
            if (!xn()) {
                try {
                    down.xl();
                } finally {
                    xm();
                }
            }
        }

        @Override
        public void setCancellable(io.reactivex.functions.Cancellable c) {
            set(Rx.disposable(() -> {
                try {
                    c.cancel();
                } catch (Throwable ex) {
                    Rx.throwIfFatal(ex);
                    io.reactivex.g.a_2.f(ex);
                }
            }));
        }
    }

    /** timer */
    public static Observable<Long> c(long delay, TimeUnit unit) {
        return timer(delay, unit, io.reactivex.h.a_2.Hm());
    }

    static Observable<Long> timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return Rx.make(o -> {
            Rx.Slot slot = new Rx.Slot();
            o.a(slot);
            slot.replace(scheduler.scheduleDirect(() -> {
                if (!slot.xn()) {
                    o.am(0L);
                    if (!slot.xn()) {
                        o.xl();
                    }
                }
            }, delay, unit));
        });
    }

    /** A timer of no delay on the scheduler: one 0L as soon as the scheduler runs it. */
    public static Observable<Long> a(TimeUnit unit, Scheduler scheduler) {
        return timer(0L, unit, scheduler);
    }

    /** interval */
    public static Observable<Long> b(long period, TimeUnit unit) {
        return b(period, unit, io.reactivex.h.a_2.Hm());
    }

    /** interval on the scheduler: 0, 1, 2, ... one each period, the first after one period. */
    public static Observable<Long> b(long period, TimeUnit unit, Scheduler scheduler) {
        return interval(period, period, unit, scheduler);
    }

    static Observable<Long> interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return Rx.make(o -> {
            Rx.Slot slot = new Rx.Slot();
            o.a(slot);
            AtomicLong count = new AtomicLong();
            slot.replace(scheduler.schedulePeriodicallyDirect(() -> {
                if (!slot.xn()) {
                    o.am(count.getAndIncrement());
                }
            }, initialDelay, period, unit));
        });
    }

    /** merge of two sources */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> a(v<? extends T> first, v<? extends T> second) {
        return s.<v<? extends T>>k(first, second).a(src -> src, Integer.MAX_VALUE);
    }

    /** concat of two sources */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> b(v<? extends T> first, v<? extends T> second) {
        return concat(Arrays.<v<? extends T>>asList(first, second));
    }

    /** combineLatest of two sources */
    @SuppressWarnings("unchecked")
    public static <T1, T2, R> Observable<R> a(v<? extends T1> first, v<? extends T2> second,
                                             io.reactivex.c.b<? super T1, ? super T2, ? extends R> combiner) {
        return a(Arrays.<v<?>>asList(first, second), values -> combiner.apply((T1) values[0], (T2) values[1]));
    }

    /** concatArray */
    public static <T> Observable<T> a(v<? extends T>[] sources) {
        return concat(Arrays.asList(sources));
    }

    /** Subscribes to each source after the previous one completes. */
    static <T> Observable<T> concat(Iterable<? extends v<? extends T>> sources) {
        return Rx.make(o -> {
            Rx.Slot slot = new Rx.Slot();
            o.a(slot);
            Iterator<? extends v<? extends T>> it = sources.iterator();
            AtomicInteger wip = new AtomicInteger();
            x<T> inner = new x<T>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    slot.replace(d);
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
                    next();
                }

                void next() {
                    if (wip.getAndIncrement() != 0) {
                        return;
                    }
                    do {
                        if (slot.xn()) {
                            return;
                        }
                        if (!it.hasNext()) {
                            o.xl();
                            return;
                        }
                        it.next().subscribe(this);
                    } while (wip.decrementAndGet() != 0);
                }
            };
            ((x<T>) inner).xl();
        });
    }

    /** combineLatest over a list: each change emits the latest of all once every source has one. */
    public static <T, R> Observable<R> a(Iterable<? extends v<? extends T>> sources, g<? super Object[], ? extends R> combiner) {
        Rx.nn(combiner, "combiner is null");
        return Rx.make(o -> {
            List<v<? extends T>> list = new ArrayList<>();
            for (v<? extends T> src : sources) {
                list.add(src);
            }
            int n = list.size();
            Rx.Slot[] subs = new Rx.Slot[n];
            AtomicBoolean stop = new AtomicBoolean();
            Disposable all = Rx.disposable(() -> {
                stop.set(true);
                for (Rx.Slot d : subs) {
                    if (d != null) {
                        d.xm();
                    }
                }
            });
            o.a(all);
            if (n == 0) {
                o.xl();
                return;
            }
            Object[] latest = new Object[n];
            int[] counts = new int[2];
            Rx.Serial<R> out = new Rx.Serial<>(o);
            for (int k = 0; k < n; k++) {
                subs[k] = new Rx.Slot();
            }
            for (int k = 0; k < n && !stop.get(); k++) {
                final int index = k;
                list.get(k).subscribe(new x<T>() {
                    boolean has;

                    @Override
                    public void a(io.reactivex.b.b d) {
                        subs[index].replace(d);
                    }

                    @Override
                    public void am(T t) {
                        Object[] snapshot = null;
                        synchronized (latest) {
                            if (!has) {
                                has = true;
                                counts[0]++;
                            }
                            latest[index] = t;
                            if (counts[0] == n) {
                                snapshot = latest.clone();
                            }
                        }
                        if (snapshot != null && !stop.get()) {
                            R r;
                            try {
                                r = Rx.nn(combiner.apply(snapshot), "The combiner returned a null value");
                            } catch (Throwable e) {
                                Rx.throwIfFatal(e);
                                all.xm();
                                out.f(e);
                                return;
                            }
                            out.am(r);
                        }
                    }

                    @Override
                    public void f(Throwable e) {
                        all.xm();
                        out.f(e);
                    }

                    @Override
                    public void xl() {
                        boolean end;
                        synchronized (latest) {
                            counts[1]++;
                            end = !has || counts[1] == n;
                        }
                        if (end) {
                            all.xm();
                            out.xl();
                        }
                    }
                });
            }
        });
    }

    /** zip of two sources: pairs the n-th items of each; ends when either ends with nothing left to pair. */
    public static <T1, T2, R> Observable<R> b(v<? extends T1> first, v<? extends T2> second,
                                             io.reactivex.c.b<? super T1, ? super T2, ? extends R> zipper) {
        return Rx.make(o -> {
            Queue<T1> q1 = new ArrayDeque<>();
            Queue<T2> q2 = new ArrayDeque<>();
            boolean[] done = new boolean[2];
            Rx.Slot d1 = new Rx.Slot();
            Rx.Slot d2 = new Rx.Slot();
            Disposable all = Rx.disposable(() -> {
                d1.xm();
                d2.xm();
            });
            o.a(all);
            Rx.Serial<R> out = new Rx.Serial<>(o);
            // One thread drains at a time, so the end that one source signals cannot overtake a
            // pair that another thread is still emitting.
            AtomicInteger wip = new AtomicInteger();
            Runnable drain = () -> {
                if (wip.getAndIncrement() != 0) {
                    return;
                }
                int missed = 1;
                for (;;) {
                    for (;;) {
                        T1 a;
                        T2 b;
                        synchronized (q1) {
                            if (q1.isEmpty() || q2.isEmpty()) {
                                if ((done[0] && q1.isEmpty()) || (done[1] && q2.isEmpty())) {
                                    all.xm();
                                    out.xl();
                                }
                                break;
                            }
                            a = q1.poll();
                            b = q2.poll();
                        }
                        R r;
                        try {
                            r = Rx.nn(zipper.apply(a, b), "The zipper returned a null value");
                        } catch (Throwable e) {
                            Rx.throwIfFatal(e);
                            all.xm();
                            out.f(e);
                            return;
                        }
                        out.am(r);
                    }
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            };
            first.subscribe(new x<T1>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    d1.replace(d);
                }

                @Override
                public void am(T1 t) {
                    synchronized (q1) {
                        q1.offer(t);
                    }
                    drain.run();
                }

                @Override
                public void f(Throwable e) {
                    all.xm();
                    out.f(e);
                }

                @Override
                public void xl() {
                    synchronized (q1) {
                        done[0] = true;
                    }
                    drain.run();
                }
            });
            if (all.xn()) {
                return;
            }
            second.subscribe(new x<T2>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    d2.replace(d);
                }

                @Override
                public void am(T2 t) {
                    synchronized (q1) {
                        q2.offer(t);
                    }
                    drain.run();
                }

                @Override
                public void f(Throwable e) {
                    all.xm();
                    out.f(e);
                }

                @Override
                public void xl() {
                    synchronized (q1) {
                        done[1] = true;
                    }
                    drain.run();
                }
            });
        });
    }

    // ================================================================ transforming

    /** map */
    public final <R> Observable<R> l(g<? super T, ? extends R> mapper) {
        return Rx.make(o -> subscribe(new Rx.Op<T, R>(o) {
            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                R r;
                try {
                    r = Rx.nn(mapper.apply(t), "The mapper function returned a null value.");
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                down.am(r);
            }
        }));
    }

    public final <R> Observable<R> map(g<? super T, ? extends R> mapper) {
        return l(mapper);
    }

    /** cast */
    public final <U> Observable<U> J(Class<U> clazz) {
        return l(clazz::cast);
    }

    /** filter */
    public final Observable<T> b(i<? super T> predicate) {
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                boolean keep;
                try {
                    keep = predicate.test(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                if (keep) {
                    down.am(t);
                }
            }
        }));
    }

    /** flatMap with a limit on the inner sources subscribed at once. */
    public final <R> Observable<R> a(g<? super T, ? extends v<? extends R>> mapper, int maxConcurrency) {
        // maxConcurrency is not checked here; RxJava's flatMap throws IllegalArgumentException for
        // a value of zero or less.
        return Rx.make(o -> subscribe(new Merge<T, R>(o, mapper, maxConcurrency)));
    }

    /** flatMap whose inner items are combined with the item they came from. */
    public final <U, R> Observable<R> b(g<? super T, ? extends v<? extends U>> mapper,
                                        io.reactivex.c.b<? super T, ? super U, ? extends R> combiner) {
        return a(t -> {
            v<? extends U> inner = Rx.nn(mapper.apply(t), "The mapper returned a null ObservableSource");
            return Rx.<U>obs(inner).l(u -> combiner.apply(t, u));
        }, Integer.MAX_VALUE);
    }

    public final <R> Observable<R> flatMap(g<? super T, ? extends v<? extends R>> mapper) {
        return a(mapper, Integer.MAX_VALUE);
    }

    /** flatMapIterable */
    public final <U> Observable<U> h(g<? super T, ? extends Iterable<? extends U>> mapper) {
        return a(t -> c(mapper.apply(t)), Integer.MAX_VALUE);
    }

    /** flatMapCompletable */
    public final Completable e(g<? super T, ? extends e_2> mapper) {
        return Rx.completable(a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null CompletableSource")), Integer.MAX_VALUE));
    }

    /** Merges the inner sources made from each item, subscribing at most maxConcurrency at once. */
    static final class Merge<T, R> extends Rx.Op<T, R> {
        final g<? super T, ? extends v<? extends R>> mapper;
        final int max;
        final Rx.Serial<R> out;
        final Queue<v<? extends R>> pending = new ConcurrentLinkedQueue<>();
        final List<io.reactivex.b.b> inners = new ArrayList<>();
        final AtomicInteger active = new AtomicInteger(1);
        volatile boolean cancelled;

        Merge(x<? super R> down, g<? super T, ? extends v<? extends R>> mapper, int max) {
            super(down);
            this.mapper = mapper;
            this.max = max;
            this.out = new Rx.Serial<>(down);
        }

        @Override
        public void am(T t) {
            if (done) {
                return;
            }
            v<? extends R> inner;
            try {
                inner = Rx.nn(mapper.apply(t), "The mapper returned a null ObservableSource");
            } catch (Throwable e) {
                fail(e);
                return;
            }
            active.incrementAndGet();
            boolean now;
            synchronized (this) {
                now = running < max;
                if (now) {
                    running++;
                } else {
                    pending.offer(inner);
                }
            }
            if (now) {
                subscribeInner(inner);
            }
        }

        int running;

        void subscribeInner(v<? extends R> inner) {
            if (cancelled) {
                return;
            }
            inner.subscribe(new x<R>() {
                io.reactivex.b.b d;

                @Override
                public void a(io.reactivex.b.b d) {
                    this.d = d;
                    synchronized (inners) {
                        inners.add(d);
                    }
                    if (cancelled) {
                        d.xm();
                    }
                }

                @Override
                public void am(R r) {
                    out.am(r);
                }

                @Override
                public void f(Throwable e) {
                    Merge.this.cancelAll();
                    out.f(e);
                }

                @Override
                public void xl() {
                    synchronized (inners) {
                        inners.remove(d);
                    }
                    v<? extends R> next;
                    synchronized (Merge.this) {
                        next = pending.poll();
                        if (next == null) {
                            running--;
                        }
                    }
                    if (next != null) {
                        subscribeInner(next);
                    }
                    innerDone();
                }
            });
        }

        void innerDone() {
            if (active.decrementAndGet() == 0) {
                out.xl();
            }
        }

        @Override
        public void f(Throwable e) {
            if (done) {
                io.reactivex.g.a_2.f(e);
                return;
            }
            done = true;
            cancelAll();
            out.f(e);
        }

        @Override
        public void xl() {
            if (done) {
                return;
            }
            done = true;
            innerDone();
        }

        void cancelAll() {
            cancelled = true;
            io.reactivex.b.b u = up;
            if (u != null) {
                u.xm();
            }
            List<io.reactivex.b.b> copy;
            synchronized (inners) {
                copy = new ArrayList<>(inners);
                inners.clear();
            }
            for (io.reactivex.b.b d : copy) {
                d.xm();
            }
        }

        @Override
        public void xm() {
            cancelAll();
        }

        @Override
        public boolean xn() {
            return cancelled;
        }
    }

    /** groupBy: one GroupedObservable per key, each replaying nothing and ending with the source. */
    public final <K> Observable<io.reactivex.e.b<K, T>> k(g<? super T, ? extends K> keySelector) {
        return Rx.make(o -> subscribe(new Rx.Op<T, io.reactivex.e.b<K, T>>(o) {
            final Map<Object, io.reactivex.i.b<T>> groups = new LinkedHashMap<>();

            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                K key;
                try {
                    key = keySelector.apply(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                io.reactivex.i.b<T> group = groups.get(key);
                if (group == null) {
                    group = io.reactivex.i.b.Oh();
                    groups.put(key, group);
                    io.reactivex.i.b<T> subject = group;
                    down.am(new io.reactivex.e.b<K, T>(key) {
                        @Override
                        protected void subscribeActual(x<? super T> observer) {
                            subject.subscribe(observer);
                        }
                    });
                }
                group.am(t);
            }

            @Override
            public void f(Throwable e) {
                if (!done) {
                    for (io.reactivex.i.b<T> g : new ArrayList<>(groups.values())) {
                        g.f(e);
                    }
                }
                super.f(e);
            }

            @Override
            public void xl() {
                if (!done) {
                    for (io.reactivex.i.b<T> g : new ArrayList<>(groups.values())) {
                        g.xl();
                    }
                }
                super.xl();
            }
        }));
    }

    /** reduce: combines the items left to right; none completes empty. */
    public final Maybe<T> a(io.reactivex.c.b<T, T, T> reducer) {
        return Rx.maybe(Rx.<T>make(o -> subscribe(new Rx.Op<T, T>(o) {
            T acc;

            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                if (acc == null) {
                    acc = t;
                    return;
                }
                try {
                    acc = Rx.nn(reducer.apply(acc, t), "The reducer returned a null value");
                } catch (Throwable e) {
                    fail(e);
                }
            }

            @Override
            public void xl() {
                if (done) {
                    return;
                }
                done = true;
                T v = acc;
                acc = null;
                if (v != null) {
                    down.am(v);
                }
                down.xl();
            }
        })));
    }

    /** toList */
    public final Single<List<T>> Nc() {
        return d(ArrayList::new);
    }

    /** toList into the collection the supplier makes. */
    public final <U extends Collection<? super T>> Single<U> d(Callable<U> collectionSupplier) {
        return Rx.single(Rx.<U>make(o -> {
            U collection = Rx.nn(collectionSupplier.call(), "The collectionSupplier returned a null collection.");
            subscribe(new Rx.Op<T, U>(o) {
                @Override
                public void am(T t) {
                    if (!done) {
                        collection.add(t);
                    }
                }

                @Override
                public void xl() {
                    if (done) {
                        return;
                    }
                    done = true;
                    down.am(collection);
                    down.xl();
                }
            });
        }));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public final <R> Observable<R> a(w<? super T, ? extends R> transformer) {
        return Rx.obs(((w<T, R>) Rx.nn(transformer, "composer is null")).a(this));
    }

    @SuppressWarnings("unchecked")
    public final <R> Observable<R> compose(ObservableTransformer<? super T, ? extends R> transformer) {
        return Rx.obs(((ObservableTransformer<T, R>) transformer).apply((Observable<T>) Rx.obs(this)));
    }

    /** flatMapMaybe */
    public final <R> Observable<R> i(g<? super T, ? extends q<? extends R>> mapper) {
        return a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null MaybeSource")), Integer.MAX_VALUE);
    }

    /** flatMapSingle */
    public final <R> Observable<R> j(g<? super T, ? extends ad<? extends R>> mapper) {
        return a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null SingleSource")), Integer.MAX_VALUE);
    }

    /** toSortedList */
    public final Single<List<T>> a(java.util.Comparator<? super T> comparator) {
        Rx.nn(comparator, "comparator is null");
        return Nc().p(list -> {
            java.util.Collections.sort(list, comparator);
            return list;
        });
    }

    public final Single<List<T>> toList() {
        return Nc();
    }

    /** any */
    public final Single<Boolean> any(i<? super T> predicate) {
        return io.reactivex.d.e.d.c.all(Rx.obs(this), t -> !predicate.test(t)).p(all -> !all);
    }


    // ================================================================ filtering and picking

    /** take */
    public final Observable<T> al(long count) {
        return Rx.make(o -> {
            // A negative count acts as zero here and completes at once; RxJava's take throws
            // IllegalArgumentException for a count below zero.
            if (count <= 0) {
                subscribe(new Rx.Op<T, T>(o) {
                    @Override
                    public void a(io.reactivex.b.b d) {
                        d.xm();
                        done = true;
                        o.a(Rx.disposed());
                        o.xl();
                    }

                    @Override
                    public void am(T t) {
                    }
                });
                return;
            }
            subscribe(new Rx.Op<T, T>(o) {
                long left = count;

                @Override
                public void am(T t) {
                    if (done) {
                        return;
                    }
                    down.am(t);
                    if (--left == 0) {
                        up.xm();
                        xl();
                    }
                }
            });
        });
    }

    /** firstElement */
    public final Maybe<T> MX() {
        return Rx.maybe(this);
    }

    /** firstOrError */
    public final Single<T> MP() {
        return Rx.single(this);
    }

    /** first(defaultItem) */
    public final Single<T> bh(T defaultItem) {
        return Rx.single(bg(defaultItem));
    }

    /** defaultIfEmpty */
    public final Observable<T> bg(T defaultItem) {
        Rx.nn(defaultItem, "defaultItem is null");
        return e(bf(defaultItem));
    }

    /** switchIfEmpty */
    public final Observable<T> e(v<? extends T> other) {
        return Rx.make(o -> {
            Rx.Slot slot = new Rx.Slot();
            o.a(slot);
            subscribe(new x<T>() {
                boolean empty = true;

                @Override
                public void a(io.reactivex.b.b d) {
                    slot.replace(d);
                }

                @Override
                public void am(T t) {
                    empty = false;
                    o.am(t);
                }

                @Override
                public void f(Throwable e) {
                    o.f(e);
                }

                @Override
                public void xl() {
                    if (empty && !slot.xn()) {
                        other.subscribe(new x<T>() {
                            @Override
                            public void a(io.reactivex.b.b d) {
                                slot.replace(d);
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
                    } else {
                        o.xl();
                    }
                }
            });
        });
    }

    /** singleOrError: exactly one item; none is a NoSuchElementException, more an IllegalArgumentException. */
    public final Single<T> Nb() {
        return Rx.single(Rx.<T>make(o -> subscribe(new Rx.Op<T, T>(o) {
            T value;

            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                if (value != null) {
                    fail(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                value = t;
            }

            @Override
            public void xl() {
                if (done) {
                    return;
                }
                done = true;
                if (value != null) {
                    down.am(value);
                }
                down.xl();
            }
        })));
    }

    /** share: one upstream subscription while anyone is subscribed; it ends when the last one leaves. */
    public final Observable<T> Na() {
        return Rx.share(this);
    }

    /** hide */
    public final Observable<T> MY() {
        return Rx.make(this::subscribe);
    }

    /** skipWhile: items are dropped while the predicate holds; from the first that fails, all pass. */
    public final Observable<T> c(i<? super T> predicate) {
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            boolean passing;

            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                if (!passing) {
                    try {
                        passing = !predicate.test(t);
                    } catch (Throwable e) {
                        fail(e);
                        return;
                    }
                }
                if (passing) {
                    down.am(t);
                }
            }
        }));
    }

    /** distinctUntilChanged */
    public final Observable<T> MW() {
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            Object last = this;

            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                if (last == this || !last.equals(t)) {
                    last = t;
                    down.am(t);
                }
            }
        }));
    }

    /** ignoreElements */
    public final Completable MZ() {
        return Rx.completable(this);
    }

    // ================================================================ combining

    /** concatWith */
    @SuppressWarnings("unchecked")
    public final Observable<T> b(v<? extends T> other) {
        return concat(Arrays.<v<? extends T>>asList(this, other));
    }

    /** startWith(item) */
    public final Observable<T> bj(T item) {
        return b(bf(item), this);
    }

    /** startWith(source) */
    public final Observable<T> d(v<? extends T> other) {
        return b(other, this);
    }

    /** mergeWith */
    public final Observable<T> c(v<? extends T> other) {
        return a(this, other);
    }

    // ================================================================ side effects

    /** doOnNext */
    public final Observable<T> j(f<? super T> onNext) {
        return a(onNext, Functions.emptyConsumer(), Functions.dIF, Functions.dIF);
    }

    /** doOnError */
    public final Observable<T> i(f<? super Throwable> onError) {
        return a(Functions.emptyConsumer(), onError, Functions.dIF, Functions.dIF);
    }

    /** doOnTerminate: runs before completion or error is passed on. */
    public final Observable<T> g(a_2 onTerminate) {
        return a(Functions.emptyConsumer(), Functions.h(onTerminate), onTerminate, Functions.dIF);
    }

    /** doOnEach: onNext, onError, onComplete, then afterTerminate once the terminal event was passed on. */
    public final Observable<T> a(f<? super T> onNext, f<? super Throwable> onError, a_2 onComplete, a_2 afterTerminate) {
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            @Override
            public void am(T t) {
                if (done) {
                    return;
                }
                try {
                    onNext.accept(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                down.am(t);
            }

            @Override
            public void f(Throwable e) {
                if (done) {
                    io.reactivex.g.a_2.f(e);
                    return;
                }
                done = true;
                try {
                    onError.accept(e);
                } catch (Throwable ex) {
                    Rx.throwIfFatal(ex);
                    // The callback's exception replaces the original error here; RxJava's doOnEach
                    // sends a CompositeException holding both.
                    e = ex;
                }
                down.f(e);
                after();
            }

            @Override
            public void xl() {
                if (done) {
                    return;
                }
                try {
                    onComplete.run();
                } catch (Throwable e) {
                    Rx.throwIfFatal(e);
                    f(e);
                    return;
                }
                done = true;
                down.xl();
                after();
            }

            void after() {
                try {
                    afterTerminate.run();
                } catch (Throwable e) {
                    Rx.throwIfFatal(e);
                    io.reactivex.g.a_2.f(e);
                }
            }
        }));
    }

    /** doOnSubscribe */
    public final Observable<T> k(f<? super io.reactivex.b.b> onSubscribe) {
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            @Override
            public void a(io.reactivex.b.b d) {
                try {
                    onSubscribe.accept(d);
                } catch (Throwable e) {
                    Rx.throwIfFatal(e);
                    d.xm();
                    up = d;
                    done = true;
                    o.a(Rx.disposed());
                    o.f(e);
                    return;
                }
                super.a(d);
            }

            @Override
            public void am(T t) {
                if (!done) {
                    down.am(t);
                }
            }
        }));
    }

    /** doFinally: runs once after the stream ends, by completion, error or dispose (after the upstream is let go). */
    public final Observable<T> f(a_2 onFinally) {
        Rx.nn(onFinally, "onFinally is null");
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            final AtomicBoolean ran = new AtomicBoolean();

            @Override
            public void am(T t) {
                if (!done) {
                    down.am(t);
                }
            }

            @Override
            public void f(Throwable e) {
                super.f(e);
                runFinally();
            }

            @Override
            public void xl() {
                super.xl();
                runFinally();
            }

            @Override
            public void xm() {
                super.xm();
                runFinally();
            }

            void runFinally() {
                if (ran.compareAndSet(false, true)) {
                    try {
                        onFinally.run();
                    } catch (Throwable e) {
                        Rx.throwIfFatal(e);
                        io.reactivex.g.a_2.f(e);
                    }
                }
            }
        }));
    }

    // ================================================================ errors

    /** onErrorReturn */
    public final Observable<T> m(g<? super Throwable, ? extends T> valueSupplier) {
        Rx.nn(valueSupplier, "valueSupplier is null");
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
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
                T v;
                try {
                    v = Rx.nn(valueSupplier.apply(e), "The valueSupplier returned a null value");
                } catch (Throwable ex) {
                    Rx.throwIfFatal(ex);
                    // Only the function's exception is passed on here; RxJava's onErrorReturn
                    // sends a CompositeException of the original error and that exception.
                    super.f(ex);
                    return;
                }
                down.am(v);
                xl();
            }
        }));
    }

    /** onErrorReturnItem */
    public final Observable<T> bi(T item) {
        Rx.nn(item, "item is null");
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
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
                down.am(item);
                xl();
            }
        }));
    }

    // ================================================================ threads and time

    /** subscribeOn */
    public final Observable<T> g(Scheduler scheduler) {
        Rx.nn(scheduler, "scheduler is null");
        return Rx.make(o -> {
            Rx.Slot upstream = new Rx.Slot();
            Rx.Slot task = new Rx.Slot();
            o.a(Rx.disposable(() -> {
                task.xm();
                upstream.xm();
            }));
            task.replace(scheduler.scheduleDirect(() -> subscribe(new x<T>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    upstream.replace(d);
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
            })));
        });
    }

    /** observeOn: signals are handed to the scheduler in order; an error is passed on ahead of waiting items. */
    public final Observable<T> f(Scheduler scheduler) {
        Rx.nn(scheduler, "scheduler is null");
        return Rx.make(o -> subscribe(new ObserveOn<>(o, scheduler)));
    }

    static final class ObserveOn<T> extends Rx.Op<T, T> implements Runnable {
        final Scheduler scheduler;
        final Queue<T> queue = new ConcurrentLinkedQueue<>();
        final AtomicInteger wip = new AtomicInteger();
        volatile boolean finished;
        volatile boolean cancelled;
        Throwable error;

        ObserveOn(x<? super T> down, Scheduler scheduler) {
            super(down);
            this.scheduler = scheduler;
        }

        @Override
        public void am(T t) {
            if (finished) {
                return;
            }
            queue.offer(t);
            schedule();
        }

        @Override
        public void f(Throwable e) {
            if (finished) {
                io.reactivex.g.a_2.f(e);
                return;
            }
            error = e;
            finished = true;
            schedule();
        }

        @Override
        public void xl() {
            if (finished) {
                return;
            }
            finished = true;
            schedule();
        }

        void schedule() {
            if (wip.getAndIncrement() == 0) {
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    boolean d = finished;
                    if (d && error != null) {
                        cancelled = true;
                        queue.clear();
                        down.f(error);
                        return;
                    }
                    T t = queue.poll();
                    if (t == null) {
                        if (d) {
                            cancelled = true;
                            down.xl();
                            return;
                        }
                        break;
                    }
                    down.am(t);
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void xm() {
            cancelled = true;
            super.xm();
        }

        @Override
        public boolean xn() {
            return cancelled;
        }
    }

    /** debounce: an item is passed on only after the timeout passes with no newer item; the last one is passed on at completion. */
    public final Observable<T> d(long timeout, TimeUnit unit) {
        Scheduler scheduler = io.reactivex.h.a_2.Hm();
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            final Rx.Serial<T> out = new Rx.Serial<>(o);
            final Rx.Slot timer = new Rx.Slot();
            final AtomicLong index = new AtomicLong();
            final AtomicReference<T> pending = new AtomicReference<>();

            @Override
            public void am(T t) {
                long idx = index.incrementAndGet();
                pending.set(t);
                timer.set(scheduler.scheduleDirect(() -> {
                    if (index.get() == idx) {
                        T v = pending.getAndSet(null);
                        if (v != null) {
                            out.am(v);
                        }
                    }
                }, timeout, unit));
            }

            @Override
            public void f(Throwable e) {
                timer.xm();
                out.f(e);
            }

            @Override
            public void xl() {
                timer.xm();
                index.incrementAndGet();
                T v = pending.getAndSet(null);
                if (v != null) {
                    out.am(v);
                }
                out.xl();
            }

            @Override
            public void xm() {
                timer.xm();
                super.xm();
            }
        }));
    }

    /** delay: each item and the completion are shifted later by the delay; an error is not delayed. */
    public final Observable<T> e(long delay, TimeUnit unit) {
        return delay(delay, unit, io.reactivex.h.a_2.Hm());
    }

    final Observable<T> delay(long delay, TimeUnit unit, Scheduler scheduler) {
        return Rx.make(o -> subscribe(new Rx.Op<T, T>(o) {
            final io.reactivex.b.a_2 timers = new io.reactivex.b.a_2();
            final Rx.Serial<T> out = new Rx.Serial<>(o);
            // Items and completion leave in the order they came, even on a pool of threads.
            final java.util.Queue<Runnable> due = new java.util.ArrayDeque<>();

            void later(Runnable signal) {
                synchronized (due) {
                    due.add(signal);
                }
                timers.f(scheduler.scheduleDirect(() -> {
                    synchronized (due) {
                        due.remove().run();
                    }
                }, delay, unit));
            }

            @Override
            public void am(T t) {
                later(() -> out.am(t));
            }

            @Override
            public void f(Throwable e) {
                timers.f(scheduler.scheduleDirect(() -> out.f(e)));
            }

            @Override
            public void xl() {
                later(out::xl);
            }

            @Override
            public void xm() {
                timers.xm();
                super.xm();
            }
        }));
    }

    // ================================================================ real-named forms the Kotlin callers use

    public static Observable<Long> interval(long period, TimeUnit unit) {
        return b(period, unit);
    }

    public final Observable<T> filter(i<? super T> predicate) {
        return b(predicate);
    }

    public final <U> Observable<U> cast(Class<U> clazz) {
        return J(clazz);
    }

    public final <U, R> Observable<R> flatMap(g<? super T, ? extends v<? extends U>> mapper,
                                              io.reactivex.c.b<? super T, ? super U, ? extends R> combiner) {
        return b(mapper, combiner);
    }

    public final Observable<T> startWith(T item) {
        return bj(item);
    }

    public final Single<T> singleOrError() {
        return Nb();
    }

    public final Observable<T> onErrorReturn(g<? super Throwable, ? extends T> valueSupplier) {
        return m(valueSupplier);
    }

    public final Observable<T> switchIfEmpty(v<? extends T> other) {
        return e(other);
    }

    public final Observable<T> observeOn(Scheduler scheduler) {
        return f(scheduler);
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        return g(scheduler);
    }

    public final Observable<T> doOnNext(f<? super T> onNext) {
        return j(onNext);
    }

    public final Observable<T> doOnError(f<? super Throwable> onError) {
        return i(onError);
    }

    public final Observable<T> doOnSubscribe(f<? super io.reactivex.b.b> onSubscribe) {
        return k(onSubscribe);
    }

    public final Maybe<T> firstElement() {
        return MX();
    }

    public final Single<T> firstOrError() {
        return MP();
    }

    public final Completable ignoreElements() {
        return MZ();
    }

    public final Disposable subscribe(f<? super T> onNext) {
        return h(onNext);
    }

    public final Disposable subscribe(f<? super T> onNext, f<? super Throwable> onError) {
        return a(onNext, onError);
    }

    // ================================================================ subscribing

    /** subscribe() */
    public final Disposable MM() {
        return subscribe(Functions.emptyConsumer(), Functions.dII, Functions.dIF, Functions.emptyConsumer());
    }

    /** subscribe(onNext) */
    public final Disposable h(f<? super T> onNext) {
        return subscribe(onNext, Functions.dII, Functions.dIF, Functions.emptyConsumer());
    }

    /** subscribe(onNext, onError) */
    public final Disposable a(f<? super T> onNext, f<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.dIF, Functions.emptyConsumer());
    }

    final Disposable subscribe(f<? super T> onNext, f<? super Throwable> onError, a_2 onComplete,
                               f<? super io.reactivex.b.b> onSubscribe) {
        l<T> observer = new l<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        return observer;
    }

}
