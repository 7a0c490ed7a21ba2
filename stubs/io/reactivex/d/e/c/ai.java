// Stand-in for RxJava 2's MaybeToFlowable (obfuscated name io.reactivex.d.e.c.ai).
package io.reactivex.d.e.c;

import io.reactivex.Flowable;
import io.reactivex.Rx;

public final class ai<T> extends Flowable<T> {
    private final Flowable<T> source;

    public ai(io.reactivex.q<T> source) {
        this.source = Rx.flowable(Rx.<T>obs(source));
    }

    @Override
    protected void subscribeActual(org.a.b<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
