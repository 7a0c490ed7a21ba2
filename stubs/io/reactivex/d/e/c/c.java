// Stand-in for RxJava 2's MaybeCallbackObserver (obfuscated name io.reactivex.d.e.c.c): the observer behind
// Maybe's lambda subscribe calls.
package io.reactivex.d.e.c;

import io.reactivex.Rx;
import io.reactivex.disposables.Disposable;
import io.reactivex.o;

public class c<T> extends Rx.Slot implements o<T>, Disposable {
    private final io.reactivex.c.f<? super T> onSuccess;
    private final io.reactivex.c.f<? super Throwable> onError;
    private final io.reactivex.c.a_2 onComplete;

    public c(io.reactivex.c.f<? super T> onSuccess, io.reactivex.c.f<? super Throwable> onError,
             io.reactivex.c.a_2 onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void a(io.reactivex.b.b d) {
        replace(d);
    }

    @Override
    public void onSuccess(T t) {
        if (xn()) {
            return;
        }
        xm();
        try {
            onSuccess.accept(t);
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }

    @Override
    public void f(Throwable e) {
        if (xn()) {
            io.reactivex.g.a_2.f(e);
            return;
        }
        xm();
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Rx.throwIfFatal(ex);
            // A failing error callback is reported alone here, where RxJava reports a
            // CompositeException of the original error and the callback's.
            io.reactivex.g.a_2.f(ex);
        }
    }

    @Override
    public void xl() {
        if (xn()) {
            return;
        }
        xm();
        try {
            onComplete.run();
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            io.reactivex.g.a_2.f(e);
        }
    }
}
