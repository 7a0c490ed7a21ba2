// Stand-in for RxJava 2's ObservableDoFinally (obfuscated name io.reactivex.d.e.d.p), as the app constructs it.
package io.reactivex.d.e.d;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

public final class p<T> extends Observable<T> {
    private final Observable<T> source;

    public p(io.reactivex.v<T> source, io.reactivex.c.a_2 onFinally) {
        this.source = Rx.<T>obs(source).f(onFinally);
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        source.subscribe(observer);
    }
}
