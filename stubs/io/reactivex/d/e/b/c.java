// Stand-in for RxJava 2's FlowableAllSingle (obfuscated name io.reactivex.d.e.b.c): true when every item passes.
package io.reactivex.d.e.b;

import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;

public final class c<T> extends Single<Boolean> {
    private final Single<Boolean> source;

    public c(io.reactivex.h_2<T> source, io.reactivex.c.i<? super T> predicate) {
        this.source = io.reactivex.d.e.d.c.all(Rx.obs(source), predicate);
    }

    @Override
    protected void subscribeActual(ab<? super Boolean> observer) {
        source.subscribe(observer);
    }
}
