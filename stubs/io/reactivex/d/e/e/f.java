// Stand-in for RxJava 2's SingleDoOnDispose (obfuscated name io.reactivex.d.e.e.f): the action runs when the
// subscriber disposes before the result arrives.
package io.reactivex.d.e.e;

import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;

public final class f<T> extends Single<T> {
    private final io.reactivex.z<T> source;
    private final io.reactivex.c.a_2 onDispose;

    public f(io.reactivex.z<T> source, io.reactivex.c.a_2 onDispose) {
        this.source = source;
        this.onDispose = onDispose;
    }

    @Override
    protected void subscribeActual(ab<? super T> observer) {
        source.subscribe(new ab<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                observer.a(Rx.disposable(() -> {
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
            public void onSuccess(T t) {
                observer.onSuccess(t);
            }

            @Override
            public void f(Throwable e) {
                observer.f(e);
            }
        });
    }
}
