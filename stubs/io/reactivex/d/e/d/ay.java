// Stand-in for RxJava 2's ObservableRetryPredicate (obfuscated name io.reactivex.d.e.d.ay): an error that passes
// the predicate resubscribes to the source, without limit.
package io.reactivex.d.e.d;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

public final class ay<T> extends Observable<T> {
    private final Observable<T> source;

    public ay(io.reactivex.v<T> source, io.reactivex.c.i<? super Throwable> predicate) {
        this.source = Rx.retry(Rx.<T>obs(source), Long.MAX_VALUE, predicate);
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        source.subscribe(observer);
    }
}
