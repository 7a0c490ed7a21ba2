// Stand-in for RxJava 2's CompletableOnErrorComplete: an error that passes the predicate becomes completion.
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.Rx;
import io.reactivex.c_2;

public final class CompletableOnErrorComplete extends Completable {
    private final Completable source;

    public CompletableOnErrorComplete(io.reactivex.e_2 source, io.reactivex.c.i<? super Throwable> predicate) {
        this.source = Rx.completable(Rx.onErrorComplete(Rx.obs(source), predicate));
    }

    @Override
    protected void subscribeActual(c_2 observer) {
        source.subscribe(observer);
    }
}
