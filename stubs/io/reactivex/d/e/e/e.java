// Stand-in for RxJava 2's SingleDoFinally (obfuscated name io.reactivex.d.e.e.e), as the app constructs it.
package io.reactivex.d.e.e;

import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;

public final class e<T> extends Single<T> {
    private final Single<T> source;

    public e(io.reactivex.z<T> source, io.reactivex.c.a_2 onFinally) {
        this.source = Rx.single(Rx.<T>obs(source).f(onFinally));
    }

    @Override
    protected void subscribeActual(ab<? super T> observer) {
        source.subscribe(observer);
    }
}
