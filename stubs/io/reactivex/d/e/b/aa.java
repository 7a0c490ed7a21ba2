// Stand-in for RxJava 2's FlowableTakeLastOne (obfuscated name io.reactivex.d.e.b.aa): only the last item.
package io.reactivex.d.e.b;

import io.reactivex.Flowable;
import io.reactivex.Rx;

public final class aa<T> extends Flowable<T> {
    private final Flowable<T> source;

    public aa(io.reactivex.h_2<T> source) {
        this.source = Rx.flowable(Rx.<T>obs(source).a((io.reactivex.c.b<T, T, T>) (a, b) -> b).MN());
    }

    @Override
    protected void subscribeActual(org.a.b<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
