// Stand-in for RxJava 2's Completable (obfuscated name io.reactivex.b_2), written from the app's calls; every
// instance is an io.reactivex.Completable. The operators run on the stand-in's Observable (io.reactivex.s).
package io.reactivex;

import io.reactivex.c.a_2;
import io.reactivex.c.f;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public abstract class b_2 extends e_2 {

    protected abstract void subscribeActual(c_2 observer);

    @Override
    public final void subscribe(c_2 observer) {
        Rx.nn(observer, "observer is null");
        c_2 o = io.reactivex.g.a_2.onSubscribe(this, observer);
        // Errors thrown by subscribeActual go to the global handler and are then swallowed;
        // RxJava's subscribe rethrows a NullPointerException as it is, and reports other errors
        // before throwing them wrapped in a NullPointerException.
        try {
            subscribeActual(o);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    private Observable<Object> obs() {
        return Rx.obs(this);
    }

    // ================================================================ sources

    /** complete */
    public static Completable MJ() {
        return Rx.completable(s.MV());
    }

    public static Completable complete() {
        return MJ();
    }

    /** error */
    public static Completable Z(Throwable error) {
        return Rx.completable(s.ab(error));
    }

    public static Completable error(Throwable error) {
        return Z(error);
    }

    /** The source as a Completable (itself when it already is one). */
    public static Completable wrap(e_2 source) {
        return Rx.completable(Rx.nn(source, "source is null"));
    }

    /** fromAction: runs the action on each subscription, then completes. */
    public static Completable a(a_2 action) {
        Rx.nn(action, "run is null");
        return Rx.completable(Rx.make(o -> {
            Disposable d = Rx.empty();
            o.a(d);
            try {
                action.run();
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
                o.xl();
            }
        }));
    }

    public static Completable fromAction(a_2 action) {
        return a(action);
    }

    /** create: the emitter takes one completion or error. */
    public static Completable create(CompletableOnSubscribe source) {
        Rx.nn(source, "source is null");
        return new Completable() {
            @Override
            protected void subscribeActual(c_2 observer) {
                Emitter e = new Emitter(observer);
                observer.a(e);
                try {
                    source.subscribe(e);
                } catch (Throwable ex) {
                    Rx.throwIfFatal(ex);
                    e.onError(ex);
                }
            }
        };
    }

    static final class Emitter extends Rx.Slot implements CompletableEmitter {
        final c_2 down;

        Emitter(c_2 down) {
            this.down = down;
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

        @Override
        public void onError(Throwable e) {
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
    }

    /** mergeArray of two: completes when both complete; the first error ends it. */
    public static Completable b(e_2 first, e_2 second) {
        return Rx.completable(s.a(Rx.obs(first), Rx.obs(second)));
    }

    // ================================================================ operators

    /** andThen(Completable) */
    public final Completable a(e_2 next) {
        return Rx.completable(obs().b(Rx.obs(next)));
    }

    /** andThen(Single) */
    public final <T> Single<T> a(ad<T> next) {
        return Rx.single(Rx.<T>obs(this).b(Rx.obs(next)));
    }

    /** andThen(Maybe) */
    public final <T> Maybe<T> a(q<T> next) {
        return Rx.maybe(Rx.<T>obs(this).b(Rx.obs(next)));
    }

    /** andThen(ObservableSource) */
    public final <T> Observable<T> a(v<T> next) {
        return Rx.<T>obs(this).b(next);
    }

    public final <T> Observable<T> andThen(v<T> next) {
        return a(next);
    }

    public final Completable compose(f_2 transformer) {
        return a(transformer);
    }

    public final Completable observeOn(Scheduler scheduler) {
        return b(scheduler);
    }

    public final Completable doOnSubscribe(f<? super io.reactivex.b.b> onSubscribe) {
        return e(onSubscribe);
    }

    public final Completable doOnComplete(a_2 onComplete) {
        return b(onComplete);
    }

    public final Completable doOnError(f<? super Throwable> onError) {
        return d(onError);
    }

    /** compose */
    public final Completable a(f_2 transformer) {
        return Rx.completable(Rx.nn(transformer, "transformer is null").a(this));
    }

    /** doOnComplete */
    public final Completable b(a_2 onComplete) {
        return Rx.completable(obs().a(Functions.emptyConsumer(), Functions.emptyConsumer(), onComplete, Functions.dIF));
    }

    /** doOnError */
    public final Completable d(f<? super Throwable> onError) {
        return Rx.completable(obs().i(onError));
    }

    /** doOnSubscribe */
    public final Completable e(f<? super io.reactivex.b.b> onSubscribe) {
        return Rx.completable(obs().k(onSubscribe));
    }

    /** doOnDispose: runs when the subscriber disposes before the end. */
    public final Completable doOnDispose(a_2 onDispose) {
        return Rx.completable(Rx.make(o -> subscribe(new c_2() {
            @Override
            public void a(io.reactivex.b.b d) {
                o.a(Rx.disposable(() -> {
                    try {
                        onDispose.run();
                    } catch (Throwable e) {
                        Rx.throwIfFatal(e);
                        io.reactivex.g.a_2.f(e);
                    }
                    d.xm();
                }));
            }

            @Override
            public void xl() {
                o.xl();
            }

            @Override
            public void f(Throwable e) {
                o.f(e);
            }
        })));
    }

    /** retry(times): resubscribes after an error, at most that many times. */
    public final Completable aj(long times) {
        return Rx.completable(Rx.retry(obs(), times));
    }

    /** cache */
    public final Completable ML() {
        return Rx.completable(Rx.cache(obs()));
    }

    /** observeOn */
    public final Completable b(Scheduler scheduler) {
        return Rx.completable(obs().f(scheduler));
    }

    /** subscribeOn */
    public final Completable c(Scheduler scheduler) {
        return Rx.completable(obs().g(scheduler));
    }

    /** toSingleDefault */
    public final <T> Single<T> ba(T value) {
        return Rx.single(Rx.<T>obs(this).bg(value));
    }

    public final <T> Single<T> toSingleDefault(T value) {
        return ba(value);
    }

    /** toObservable */
    public final <T> Observable<T> MN() {
        return Rx.obs(this);
    }

    /** blockingGet: waits for the end and returns the error, or null on completion. */
    public final Throwable MK() {
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        Throwable[] error = new Throwable[1];
        Rx.Slot slot = new Rx.Slot();
        subscribe(new c_2() {
            @Override
            public void a(io.reactivex.b.b d) {
                slot.replace(d);
            }

            @Override
            public void xl() {
                latch.countDown();
            }

            @Override
            public void f(Throwable e) {
                error[0] = e;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            slot.xm();
            return e;
        }
        return error[0];
    }

    // ================================================================ subscribing

    /** subscribe() */
    public final Disposable MM() {
        return a(Functions.dIF, Functions.dII);
    }

    public final Disposable subscribe() {
        return MM();
    }

    /** subscribe(onComplete) */
    public final Disposable c(a_2 onComplete) {
        return a(onComplete, Functions.dII);
    }

    /** subscribe(onComplete, onError) */
    public final Disposable a(a_2 onComplete, f<? super Throwable> onError) {
        // The callbacks are not null-checked here, while RxJava's subscribe throws
        // NullPointerException for a null onComplete or onError.
        io.reactivex.d.d.g observer = new io.reactivex.d.d.g(onComplete, onError);
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe(a_2 onComplete, f<? super Throwable> onError) {
        return a(onComplete, onError);
    }
}
