// Stand-in for RxJava 2's FlowableReduceMaybe (obfuscated name io.reactivex.d.e.b.v): the items folded left to
// right; none completes empty. Ns turns it back into a Flowable.
package io.reactivex.d.e.b;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Rx;
import io.reactivex.o;

public final class v<T> extends Maybe<T> implements io.reactivex.d.c.b<T> {
    private final Maybe<T> source;

    public v(io.reactivex.h_2<T> source, io.reactivex.c.b<T, T, T> reducer) {
        this.source = Rx.<T>obs(source).a(reducer);
    }

    @Override
    protected void subscribeActual(o<? super T> observer) {
        source.subscribe(observer);
    }

    @Override
    public Flowable<T> Ns() {
        return Rx.flowable(Rx.obs(source));
    }
}
