// Stand-in for RxJava 2's Maybe (obfuscated name io.reactivex.m), written from the app's calls; every instance
// is an io.reactivex.Maybe. The operators run on the stand-in's Observable (io.reactivex.s).
package io.reactivex;

import io.reactivex.c.a_2;
import io.reactivex.c.f;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class m<T> extends q<T> {

    protected abstract void subscribeActual(o<? super T> observer);

    @Override
    public final void subscribe(o<? super T> observer) {
        Rx.nn(observer, "observer is null");
        o<? super T> obs = io.reactivex.g.a_2.onSubscribe(this, observer);
        try {
            subscribeActual(obs);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    private Observable<T> obs() {
        return Rx.obs(this);
    }

    // ================================================================ sources

    /** empty */
    public static <T> Maybe<T> MQ() {
        return Rx.maybe(s.<T>MV());
    }

    /** just */
    public static <T> Maybe<T> bb(T item) {
        return Rx.maybe(s.bf(item));
    }

    public static <T> Maybe<T> just(T item) {
        return bb(item);
    }

    /** error */
    public static <T> Maybe<T> aa(Throwable error) {
        return Rx.maybe(s.<T>ab(error));
    }

    /** fromCallable: a null result completes empty. */
    public static <T> Maybe<T> b(Callable<? extends T> supplier) {
        Rx.nn(supplier, "callable is null");
        return Rx.maybe(Rx.<T>make(o -> {
            io.reactivex.disposables.Disposable d = Rx.empty();
            o.a(d);
            T v;
            try {
                v = supplier.call();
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
                if (v != null) {
                    o.am(v);
                }
                o.xl();
            }
        }));
    }

    /** fromAction: runs the action and completes empty. */
    public static <T> Maybe<T> d(a_2 action) {
        return Rx.maybe(Rx.<T>obs(b_2.a(action)));
    }

    /** create: the emitter takes one success, completion or error. */
    public static <T> Maybe<T> a(MaybeOnSubscribe<T> source) {
        Rx.nn(source, "onSubscribe is null");
        return new Maybe<T>() {
            @Override
            protected void subscribeActual(o<? super T> observer) {
                Emitter<T> e = new Emitter<>(observer);
                observer.a(e);
                try {
                    source.subscribe(e);
                } catch (Throwable ex) {
                    Rx.throwIfFatal(ex);
                    e.f(ex);
                }
            }
        };
    }

    public static <T> Maybe<T> create(MaybeOnSubscribe<T> source) {
        return a(source);
    }

    static final class Emitter<T> extends Rx.Slot implements n<T> {
        final o<? super T> down;

        Emitter(o<? super T> down) {
            this.down = down;
        }

        @Override
        public void onSuccess(T t) {
            if (!xn()) {
                try {
                    if (t == null) {
                        down.f(new NullPointerException("onSuccess called with null."));
                    } else {
                        down.onSuccess(t);
                    }
                } finally {
                    xm();
                }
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
        public void onComplete() {
            if (!xn()) {
                try {
                    down.xl();
                } finally {
                    xm();
                }
            }
        }
    }

    /** concat of two Maybes into a Flowable. */
    public static <T> Flowable<T> a(q<? extends T> first, q<? extends T> second) {
        return Rx.flowable(s.<T>a(new v[]{Rx.obs(first), Rx.obs(second)}));
    }

    /** zip of two Maybes: empty when either is empty. */
    public static <T1, T2, R> Maybe<R> a(q<? extends T1> first, q<? extends T2> second,
                                        io.reactivex.c.b<? super T1, ? super T2, ? extends R> zipper) {
        return Rx.maybe(s.b(Rx.obs(first), Rx.obs(second), zipper));
    }

    /** timer */
    public static Maybe<Long> a(long delay, TimeUnit unit, Scheduler scheduler) {
        return Rx.maybe(s.timer(delay, unit, scheduler));
    }

    // ================================================================ operators

    /** map */
    public final <R> Maybe<R> f(g<? super T, ? extends R> mapper) {
        return Rx.maybe(obs().l(mapper));
    }

    /** flatMap */
    public final <R> Maybe<R> a(g<? super T, ? extends q<? extends R>> mapper) {
        return Rx.maybe(obs().a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null MaybeSource")), Integer.MAX_VALUE));
    }

    public final <R> Maybe<R> map(g<? super T, ? extends R> mapper) {
        return f(mapper);
    }

    public final <R> Maybe<R> flatMap(g<? super T, ? extends q<? extends R>> mapper) {
        return a(mapper);
    }

    /** flatMap whose result is combined with the value it came from. */
    public final <U, R> Maybe<R> a(g<? super T, ? extends q<? extends U>> mapper,
                                   io.reactivex.c.b<? super T, ? super U, ? extends R> combiner) {
        return Rx.maybe(obs().b(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null MaybeSource")), combiner));
    }

    /** flatMapCompletable */
    public final Completable e(g<? super T, ? extends e_2> mapper) {
        return obs().e(mapper);
    }

    /** defaultIfEmpty */
    public final Maybe<T> bc(T defaultItem) {
        return Rx.maybe(obs().bg(defaultItem));
    }

    /** onErrorReturnItem: an error becomes this value. */
    public final Maybe<T> be(T item) {
        return Rx.maybe(obs().bi(item));
    }

    /** onErrorReturn: an error becomes the value the function gives for it. */
    public final Maybe<T> onErrorReturn(g<? super Throwable, ? extends T> valueSupplier) {
        return Rx.maybe(obs().m(valueSupplier));
    }

    /** delay: the value or completion is passed on after the delay; an error is not delayed. */
    public final Maybe<T> delay(long delay, TimeUnit unit) {
        return Rx.maybe(obs().e(delay, unit));
    }

    /** flatMapSingle: empty is a NoSuchElementException. */
    public final <R> Single<R> d(g<? super T, ? extends ad<? extends R>> mapper) {
        return Rx.single(obs().a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null SingleSource")), Integer.MAX_VALUE));
    }

    /** flatMapObservable */
    public final <R> Observable<R> c(g<? super T, ? extends v<? extends R>> mapper) {
        return obs().a(mapper, Integer.MAX_VALUE);
    }

    /** flattenAsObservable */
    public final <U> Observable<U> b(g<? super T, ? extends Iterable<? extends U>> mapper) {
        return obs().h(mapper);
    }

    /** filter */
    public final Maybe<T> a(i<? super T> predicate) {
        return Rx.maybe(obs().b(predicate));
    }

    public final Maybe<T> filter(i<? super T> predicate) {
        return a(predicate);
    }

    /** switchIfEmpty */
    public final Maybe<T> c(q<? extends T> other) {
        return Rx.maybe(obs().e(Rx.obs(other)));
    }

    /** onErrorResumeNext: an error switches to the other Maybe. */
    public final Maybe<T> b(q<? extends T> next) {
        Rx.nn(next, "next is null");
        return Rx.maybe(Rx.<T>make(o -> {
            Rx.Slot slot = new Rx.Slot();
            o.a(slot);
            obs().subscribe(new x<T>() {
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
                    if (!slot.xn()) {
                        Rx.<T>obs(next).subscribe(new x<T>() {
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
                    }
                }

                @Override
                public void xl() {
                    o.xl();
                }
            });
        }));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public final <R> Maybe<R> a(r<? super T, ? extends R> transformer) {
        return Rx.maybe(((r<T, R>) Rx.nn(transformer, "transformer is null")).a(this));
    }

    /** doOnSuccess */
    public final Maybe<T> g(f<? super T> onSuccess) {
        return Rx.maybe(obs().j(onSuccess));
    }

    /** doOnSubscribe */
    public final Maybe<T> f(f<? super io.reactivex.b.b> onSubscribe) {
        return Rx.maybe(obs().k(onSubscribe));
    }

    /** doOnComplete: runs when the Maybe completes empty. */
    public final Maybe<T> e(a_2 onComplete) {
        return Rx.maybe(Rx.make(o -> {
            boolean[] success = {false};
            obs().a(t -> success[0] = true, Functions.emptyConsumer(), () -> {
                if (!success[0]) {
                    onComplete.run();
                }
            }, Functions.dIF).subscribe(o);
        }));
    }

    /** doOnError */
    public final Maybe<T> doOnError(f<? super Throwable> onError) {
        return Rx.maybe(obs().i(onError));
    }

    /** cache */
    public final Maybe<T> MS() {
        return Rx.maybe(Rx.cache(obs()));
    }

    /** observeOn */
    public final Maybe<T> d(Scheduler scheduler) {
        return Rx.maybe(obs().f(scheduler));
    }

    /** subscribeOn */
    public final Maybe<T> e(Scheduler scheduler) {
        return Rx.maybe(obs().g(scheduler));
    }

    /** isEmpty */
    public final Single<Boolean> MT() {
        return Rx.single(obs().l(t -> Boolean.FALSE).bg(Boolean.TRUE));
    }

    /** toSingle: empty is a NoSuchElementException. */
    public final Single<T> MU() {
        return Rx.single(obs());
    }

    /** toSingle(defaultValue) */
    public final Single<T> bd(T defaultValue) {
        return Rx.single(obs().bg(defaultValue));
    }

    public final Single<T> toSingle() {
        return MU();
    }

    public final Single<T> toSingle(T defaultValue) {
        return bd(defaultValue);
    }

    /** toObservable */
    public final Observable<T> MN() {
        return obs();
    }

    public final Observable<T> toObservable() {
        return obs();
    }

    /** blockingGet: the value, or null when empty; an error is rethrown. */
    public final T MR() {
        return Rx.blockingGet(obs(), false);
    }

    // ================================================================ subscribing

    /** subscribe(onSuccess) */
    public final Disposable h(f<? super T> onSuccess) {
        return a(onSuccess, Functions.dII);
    }

    /** subscribe(onSuccess, onError) */
    public final Disposable a(f<? super T> onSuccess, f<? super Throwable> onError) {
        return a(onSuccess, onError, Functions.dIF);
    }

    /** subscribe(onSuccess, onError, onComplete) */
    public final Disposable a(f<? super T> onSuccess, f<? super Throwable> onError, a_2 onComplete) {
        io.reactivex.d.e.c.c<T> observer = new io.reactivex.d.e.c.c<>(onSuccess, onError, onComplete);
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe(f<? super T> onSuccess, f<? super Throwable> onError, a_2 onComplete) {
        return a(onSuccess, onError, onComplete);
    }
}
