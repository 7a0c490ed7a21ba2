// Stand-in for RxJava 2's ConsumerSingleObserver (obfuscated name io.reactivex.d.d.h): the observer behind
// Single's lambda subscribe calls.
package io.reactivex.d.d;

import io.reactivex.Rx;
import io.reactivex.ab;
import io.reactivex.disposables.Disposable;

public class h<T> extends Rx.Slot implements ab<T>, Disposable {
    private final io.reactivex.c.f<? super T> onSuccess;
    private final io.reactivex.c.f<? super Throwable> onError;

    public h(io.reactivex.c.f<? super T> onSuccess, io.reactivex.c.f<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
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
            // CompositeException of both errors.
            io.reactivex.g.a_2.f(ex);
        }
    }
}
