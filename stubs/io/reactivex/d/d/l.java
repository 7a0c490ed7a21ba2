// Stand-in for RxJava 2's LambdaObserver (obfuscated name io.reactivex.d.d.l): the observer behind Observable's
// lambda subscribe calls; a failing callback disposes it, an error without a handler goes to the global handler.
package io.reactivex.d.d;

import io.reactivex.Rx;
import io.reactivex.disposables.Disposable;
import io.reactivex.x;

import java.util.concurrent.atomic.AtomicReference;

public class l<T> implements x<T>, Disposable {
    private final io.reactivex.c.f<? super T> onNext;
    private final io.reactivex.c.f<? super Throwable> onError;
    private final io.reactivex.c.a_2 onComplete;
    private final io.reactivex.c.f<? super io.reactivex.b.b> onSubscribe;
    private final AtomicReference<io.reactivex.b.b> up = new AtomicReference<>();
    private volatile boolean disposed;
    private boolean done;

    public l(io.reactivex.c.f<? super T> onNext, io.reactivex.c.f<? super Throwable> onError,
             io.reactivex.c.a_2 onComplete, io.reactivex.c.f<? super io.reactivex.b.b> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void a(io.reactivex.b.b d) {
        // A second upstream is disposed silently here, where RxJava also reports a
        // ProtocolViolationException to the global handler.
        if (!up.compareAndSet(null, d)) {
            d.xm();
            return;
        }
        if (disposed) {
            d.xm();
            return;
        }
        try {
            onSubscribe.accept(this);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            d.xm();
            f(e);
        }
    }

    @Override
    public void am(T t) {
        if (done || disposed) {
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
    public void f(Throwable e) {
        // Only done is checked, so an error after xm() still reaches the callback, where RxJava
        // sends it to the global handler.
        if (done) {
            io.reactivex.g.a_2.f(e);
            return;
        }
        done = true;
        disposed = true;
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Rx.throwIfFatal(ex);
            // RxJava reports a CompositeException of both errors here, not the callback's
            // exception alone.
            io.reactivex.g.a_2.f(ex);
        }
    }

    @Override
    public void xl() {
        if (done || disposed) {
            return;
        }
        done = true;
        disposed = true;
        try {
            onComplete.run();
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    @Override
    public void xm() {
        disposed = true;
        io.reactivex.b.b d = up.getAndSet(Rx.disposed());
        if (d != null) {
            d.xm();
        }
    }

    @Override
    public boolean xn() {
        return disposed;
    }
}
