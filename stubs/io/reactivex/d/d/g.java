// Stand-in for RxJava 2's CallbackCompletableObserver (obfuscated name io.reactivex.d.d.g): the observer behind
// Completable's lambda subscribe calls.
package io.reactivex.d.d;

import io.reactivex.Rx;
import io.reactivex.c_2;
import io.reactivex.disposables.Disposable;

public class g extends Rx.Slot implements c_2, Disposable {
    private final io.reactivex.c.a_2 onComplete;
    private final io.reactivex.c.f<? super Throwable> onError;

    public g(io.reactivex.c.a_2 onComplete, io.reactivex.c.f<? super Throwable> onError) {
        this.onComplete = onComplete;
        this.onError = onError;
    }

    @Override
    public void a(io.reactivex.b.b d) {
        replace(d);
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
            io.reactivex.g.a_2.f(ex);
        }
    }
}
