// Stand-in for RxJava 2's LambdaObserver under its real name (the implementation is io.reactivex.d.d.l).
package io.reactivex.internal.observers;

public class LambdaObserver<T> extends io.reactivex.d.d.l<T> {
    public LambdaObserver(io.reactivex.c.f<? super T> onNext, io.reactivex.c.f<? super Throwable> onError,
                          io.reactivex.c.a_2 onComplete, io.reactivex.c.f<? super io.reactivex.b.b> onSubscribe) {
        super(onNext, onError, onComplete, onSubscribe);
    }
}
