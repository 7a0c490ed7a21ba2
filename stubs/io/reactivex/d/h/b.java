// Stand-in for RxJava 2's lambda Subscriber (obfuscated name io.reactivex.d.h.b): requests everything and hands
// each signal to its callback.
package io.reactivex.d.h;

import io.reactivex.Rx;
import io.reactivex.disposables.Disposable;

public class b<T> implements org.a.b<T>, Disposable {
    private final io.reactivex.c.f<? super T> onNext;
    private final io.reactivex.c.f<? super Throwable> onError;
    private final io.reactivex.c.a_2 onComplete;
    private volatile org.a.c subscription;
    private volatile boolean done;

    public b(io.reactivex.c.f<? super T> onNext, io.reactivex.c.f<? super Throwable> onError, io.reactivex.c.a_2 onComplete) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void a(org.a.c s) {
        // A second subscription is cancelled without a report; RxJava also reports it to
        // RxJavaPlugins.onError as a protocol violation.
        if (subscription != null || done) {
            s.cancel();
            return;
        }
        subscription = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void am(T t) {
        if (done) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            xm();
            f(e);
        }
    }

    @Override
    public void f(Throwable t) {
        if (done) {
            io.reactivex.g.a_2.f(t);
            return;
        }
        done = true;
        try {
            onError.accept(t);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            // Only the callback's own error reaches the handler; RxJava's LambdaSubscriber reports
            // it together with the original error in a CompositeException.
            io.reactivex.g.a_2.f(e);
        }
    }

    @Override
    public void xl() {
        if (done) {
            return;
        }
        done = true;
        try {
            onComplete.run();
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    @Override
    public void xm() {
        done = true;
        org.a.c s = subscription;
        if (s != null) {
            s.cancel();
        }
    }

    @Override
    public boolean xn() {
        return done;
    }
}
