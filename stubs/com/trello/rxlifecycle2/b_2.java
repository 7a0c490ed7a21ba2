// Stand-in for RxLifecycle2's LifecycleTransformer (obfuscated name com.trello.rxlifecycle2.b_2), written from the
// app's calls: a stream it is applied to ends when the lifecycle signal fires. Observables, Flowables and Maybes end
// by completing; Singles and Completables fail with a CancellationException.
package com.trello.rxlifecycle2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Rx;
import io.reactivex.x;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2<T> implements io.reactivex.ObservableTransformer<T, T>, io.reactivex.ae<T, T>, io.reactivex.r<T, T>,
        io.reactivex.f_2, io.reactivex.l<T, T> {
    final io.reactivex.v<?> observable;

    b_2(io.reactivex.v<?> observable) {
        this.observable = Rx.nn(observable, "observable == null");
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return takeUntil(upstream, null);
    }

    /**
     * A lifecycle that completes without an event makes this Single fail with a
     * CancellationException. RxLifecycle binds a Single to the lifecycle's first event, so there
     * the Single fails with a NoSuchElementException instead.
     */
    @Override
    public io.reactivex.ad<T> a(io.reactivex.z<T> upstream) {
        return Rx.single(takeUntil(Rx.obs(upstream), CancellationException::new));
    }

    @Override
    public io.reactivex.q<T> a(io.reactivex.m<T> upstream) {
        return Rx.maybe(takeUntil(Rx.obs(upstream), null));
    }

    /**
     * A lifecycle that completes without an event makes this Completable fail. RxLifecycle races
     * the upstream against the lifecycle's events mapped to a CancellationException, so there the
     * Completable completes normally.
     */
    @Override
    public io.reactivex.e_2 a(io.reactivex.b_2 upstream) {
        Completable c = Rx.completable(takeUntil(Rx.obs(upstream), CancellationException::new));
        return c;
    }

    @Override
    public org.a.a<T> a(io.reactivex.h_2<T> upstream) {
        return Rx.flowable(takeUntil(Rx.obs(upstream), null));
    }

    /** The upstream until the lifecycle signal (an item or its end); then it completes, or fails with the error made. */
    private <U> Observable<U> takeUntil(Observable<U> upstream, java.util.function.Supplier<Throwable> error) {
        return Rx.make(o -> {
            Rx.Serial<U> out = new Rx.Serial<>(o);
            Rx.Slot main = new Rx.Slot();
            Rx.Slot other = new Rx.Slot();
            AtomicBoolean stopped = new AtomicBoolean();
            o.a(Rx.disposable(() -> {
                main.xm();
                other.xm();
            }));
            Runnable stop = () -> {
                if (stopped.compareAndSet(false, true)) {
                    main.xm();
                    other.xm();
                    if (error != null) {
                        out.f(error.get());
                    } else {
                        out.xl();
                    }
                }
            };
            observable.subscribe(new x<Object>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    other.replace(d);
                }

                @Override
                public void am(Object t) {
                    stop.run();
                }

                @Override
                public void f(Throwable e) {
                    if (stopped.compareAndSet(false, true)) {
                        main.xm();
                        out.f(e);
                    }
                }

                @Override
                public void xl() {
                    stop.run();
                }
            });
            if (stopped.get()) {
                return;
            }
            upstream.subscribe(new x<U>() {
                @Override
                public void a(io.reactivex.b.b d) {
                    main.replace(d);
                }

                @Override
                public void am(U t) {
                    if (!stopped.get()) {
                        out.am(t);
                    }
                }

                @Override
                public void f(Throwable e) {
                    if (stopped.compareAndSet(false, true)) {
                        other.xm();
                        out.f(e);
                    }
                }

                @Override
                public void xl() {
                    if (stopped.compareAndSet(false, true)) {
                        other.xm();
                        out.xl();
                    }
                }
            });
        });
    }
}
