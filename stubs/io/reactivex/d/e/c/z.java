// Stand-in for RxJava 2's MaybeOnErrorComplete (obfuscated name io.reactivex.d.e.c.z): an error that passes the
// predicate completes the Maybe empty instead.
package io.reactivex.d.e.c;

import io.reactivex.Maybe;
import io.reactivex.Rx;
import io.reactivex.o;

public final class z<T> extends Maybe<T> {
    private final Maybe<T> source;

    public z(io.reactivex.q<T> source, io.reactivex.c.i<? super Throwable> predicate) {
        this.source = Rx.maybe(Rx.onErrorComplete(Rx.<T>obs(source), predicate));
    }

    @Override
    protected void subscribeActual(o<? super T> observer) {
        source.subscribe(observer);
    }
}
