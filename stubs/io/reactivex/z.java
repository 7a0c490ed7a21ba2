// Stand-in for RxJava 2's Single (obfuscated name io.reactivex.z), written from the app's calls; every instance
// is an io.reactivex.Single. The operators run on the stand-in's Observable (io.reactivex.s).
package io.reactivex;

import io.reactivex.c.a_2;
import io.reactivex.c.f;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public abstract class z<T> extends ad<T> {

    protected abstract void subscribeActual(ab<? super T> observer);

    @Override
    public final void subscribe(ab<? super T> observer) {
        Rx.nn(observer, "observer is null");
        ab<? super T> o = io.reactivex.g.a_2.onSubscribe(this, observer);
        try {
            subscribeActual(o);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    private Observable<T> obs() {
        return Rx.obs(this);
    }

    // ================================================================ sources

    /** just */
    public static <T> Single<T> bk(T item) {
        return Rx.single(s.bf(item));
    }

    public static <T> Single<T> just(T item) {
        return bk(item);
    }

    /** error */
    public static <T> Single<T> ac(Throwable error) {
        return Rx.single(s.<T>ab(error));
    }

    public static <T> Single<T> error(Throwable error) {
        return ac(error);
    }

    /** fromCallable */
    public static <T> Single<T> e(Callable<? extends T> supplier) {
        return Rx.single(s.c(supplier));
    }

    public static <T> Single<T> fromCallable(Callable<? extends T> supplier) {
        return e(supplier);
    }

    /** create: the emitter takes one success or error; later calls are dropped. */
    public static <T> Single<T> a(SingleOnSubscribe<T> source) {
        Rx.nn(source, "source is null");
        return new Single<T>() {
            @Override
            protected void subscribeActual(ab<? super T> observer) {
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

    public static <T> Single<T> create(SingleOnSubscribe<T> source) {
        return a(source);
    }

    static final class Emitter<T> extends Rx.Slot implements SingleEmitter<T> {
        final ab<? super T> down;

        Emitter(ab<? super T> down) {
            this.down = down;
        }

        @Override
        public void onSuccess(T t) {
            if (t == null) {
                // A null value sent after the emitter is disposed still goes through f and so on
                // to io.reactivex.g.a_2.f, where RxJava's create emitter drops it without a
                // signal.
                f(new NullPointerException("onSuccess called with null."));
                return;
            }
            if (!xn()) {
                try {
                    down.onSuccess(t);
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
    }

    /** concat of two Singles into a Flowable. */
    public static <T> Flowable<T> a(ad<? extends T> first, ad<? extends T> second) {
        return Rx.flowable(s.<T>a(new v[]{Rx.obs(first), Rx.obs(second)}));
    }

    /** zip of two Singles. */
    public static <T1, T2, R> Single<R> a(ad<? extends T1> first, ad<? extends T2> second,
                                         io.reactivex.c.b<? super T1, ? super T2, ? extends R> zipper) {
        return Rx.single(s.b(Rx.obs(first), Rx.obs(second), zipper));
    }

    public static <T1, T2, R> Single<R> zip(ad<? extends T1> first, ad<? extends T2> second,
                                           io.reactivex.c.b<? super T1, ? super T2, ? extends R> zipper) {
        return a(first, second, zipper);
    }

    /** merge of three Singles into a Flowable: their values in the order they arrive. */
    public static <T> Flowable<T> merge(ad<? extends T> first, ad<? extends T> second, ad<? extends T> third) {
        return Rx.flowable(s.<v<? extends T>>k(Rx.obs(first), Rx.obs(second), Rx.obs(third)).a(src -> src, Integer.MAX_VALUE));
    }

    public static Single<Long> timer(long delay, TimeUnit unit) {
        return timer(delay, unit, io.reactivex.h.a_2.Hm());
    }

    public static Single<Long> timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return Rx.single(s.timer(delay, unit, scheduler));
    }

    // ================================================================ operators

    /** map */
    public final <R> Single<R> p(g<? super T, ? extends R> mapper) {
        return Rx.single(obs().l(mapper));
    }

    public final <R> Single<R> map(g<? super T, ? extends R> mapper) {
        return p(mapper);
    }

    /** flatMap */
    public final <R> Single<R> n(g<? super T, ? extends ad<? extends R>> mapper) {
        return Rx.single(obs().a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The single returned by the mapper is null")), Integer.MAX_VALUE));
    }

    public final <R> Single<R> flatMap(g<? super T, ? extends ad<? extends R>> mapper) {
        return n(mapper);
    }

    /** onErrorResumeNext: an error switches to the Single the function makes from it. */
    public final Single<T> q(g<? super Throwable, ? extends ad<? extends T>> resumeFunction) {
        Rx.nn(resumeFunction, "resumeFunctionInCaseOfError is null");
        return Rx.single(Rx.<T>make(o -> {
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
                    ad<? extends T> next;
                    try {
                        next = Rx.nn(resumeFunction.apply(e), "The next SingleSource supplied is null");
                    } catch (Throwable ex) {
                        Rx.throwIfFatal(ex);
                        o.f(ex);
                        return;
                    }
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

    /** onErrorReturnItem */
    public final Single<T> bl(T value) {
        return Rx.single(obs().bi(value));
    }

    public final Single<T> onErrorReturnItem(T value) {
        return bl(value);
    }

    /** onErrorReturn: an error becomes the value the function gives for it. */
    public final Single<T> onErrorReturn(g<? super Throwable, ? extends T> valueSupplier) {
        return Rx.single(obs().m(valueSupplier));
    }

    /** onErrorResumeNext: an error switches to the other Single. */
    public final Single<T> c(ad<? extends T> next) {
        Rx.nn(next, "resumeSingleInCaseOfError is null");
        return q(e -> next);
    }

    /** timeout: without a result within the time, the other Single takes over. */
    public final Single<T> timeout(long timeout, TimeUnit unit, ad<? extends T> other) {
        Rx.nn(other, "other is null");
        return Rx.single(Rx.timeout(obs(), timeout, unit, io.reactivex.h.a_2.Hm(), Rx.obs(other)));
    }

    /** delay: the success is passed on after the delay; an error is not delayed. */
    public final Single<T> g(long delay, TimeUnit unit) {
        return Rx.single(obs().e(delay, unit));
    }

    /** flatMapMaybe */
    public final <R> Maybe<R> o(g<? super T, ? extends q<? extends R>> mapper) {
        return Rx.maybe(obs().a(t -> Rx.obs(Rx.nn(mapper.apply(t), "The mapper returned a null MaybeSource")), Integer.MAX_VALUE));
    }

    /** flatMapObservable */
    public final <R> Observable<R> c(g<? super T, ? extends v<? extends R>> mapper) {
        return obs().a(mapper, Integer.MAX_VALUE);
    }

    /** flatMapCompletable */
    public final Completable e(g<? super T, ? extends e_2> mapper) {
        return obs().e(mapper);
    }

    public final <R> Observable<R> flatMapObservable(g<? super T, ? extends v<? extends R>> mapper) {
        return c(mapper);
    }

    public final <U> Observable<U> flattenAsObservable(g<? super T, ? extends Iterable<? extends U>> mapper) {
        return b(mapper);
    }

    public final Completable flatMapCompletable(g<? super T, ? extends e_2> mapper) {
        return e(mapper);
    }

    /** flattenAsObservable */
    public final <U> Observable<U> b(g<? super T, ? extends Iterable<? extends U>> mapper) {
        return obs().h(mapper);
    }

    /** filter */
    public final Maybe<T> a(i<? super T> predicate) {
        return Rx.maybe(obs().b(predicate));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public final <R> Single<R> compose(ae<? super T, ? extends R> transformer) {
        return a(transformer);
    }

    @SuppressWarnings("unchecked")
    public final <R> Single<R> a(ae<? super T, ? extends R> transformer) {
        return Rx.single(((ae<T, R>) Rx.nn(transformer, "transformer is null")).a(this));
    }

    /** doOnSuccess */
    public final Single<T> m(f<? super T> onSuccess) {
        return Rx.single(obs().j(onSuccess));
    }

    public final Single<T> doOnSuccess(f<? super T> onSuccess) {
        return m(onSuccess);
    }

    /** doOnError */
    public final Single<T> n(f<? super Throwable> onError) {
        return Rx.single(obs().i(onError));
    }

    /** doOnSubscribe */
    public final Single<T> l(f<? super io.reactivex.b.b> onSubscribe) {
        return Rx.single(obs().k(onSubscribe));
    }

    public final Single<T> doOnSubscribe(f<? super io.reactivex.b.b> onSubscribe) {
        return l(onSubscribe);
    }

    public final Single<T> doOnError(f<? super Throwable> onError) {
        return n(onError);
    }

    /** cache: the first subscriber starts the work; everyone gets its one result. */
    public final Single<T> Ne() {
        return Rx.single(Rx.cache(obs()));
    }

    public final Single<T> cache() {
        return Ne();
    }

    /** hide */
    public final Single<T> Nf() {
        return Rx.single(obs());
    }

    /** observeOn */
    public final Single<T> h(Scheduler scheduler) {
        return Rx.single(obs().f(scheduler));
    }

    public final Single<T> observeOn(Scheduler scheduler) {
        return h(scheduler);
    }

    /** subscribeOn */
    public final Single<T> i(Scheduler scheduler) {
        return Rx.single(obs().g(scheduler));
    }

    public final Single<T> subscribeOn(Scheduler scheduler) {
        return i(scheduler);
    }

    /** toObservable */
    public final Observable<T> MN() {
        return obs();
    }

    public final Observable<T> toObservable() {
        return obs();
    }

    /** toMaybe */
    public final Maybe<T> Nh() {
        return Rx.maybe(obs());
    }

    /** ignoreElement: the success value is dropped. */
    public final Completable MZ() {
        return Ng();
    }

    /** toCompletable */
    public final Completable Ng() {
        return Rx.completable(obs());
    }

    /** blockingGet: waits for the value; an error is rethrown. */
    public final T MR() {
        return Rx.blockingGet(obs(), true);
    }

    public final T blockingGet() {
        return MR();
    }

    // ================================================================ subscribing

    /** subscribe() */
    public final Disposable MM() {
        return a(Functions.emptyConsumer(), Functions.dII);
    }

    public final Disposable subscribe() {
        return MM();
    }

    /** subscribe(onSuccess) */
    public final Disposable h(f<? super T> onSuccess) {
        return a(onSuccess, Functions.dII);
    }

    public final Disposable subscribe(f<? super T> onSuccess) {
        return h(onSuccess);
    }

    /** subscribe(onSuccess, onError) */
    public final Disposable a(f<? super T> onSuccess, f<? super Throwable> onError) {
        io.reactivex.d.d.h<T> observer = new io.reactivex.d.d.h<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe(f<? super T> onSuccess, f<? super Throwable> onError) {
        return a(onSuccess, onError);
    }
}
