// Stand-in for RxJava 2's ObservableCountSingle (obfuscated name io.reactivex.d.e.d.j): the number of items.
package io.reactivex.d.e.d;

import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;

public final class j<T> extends Single<Long> {
    private final Single<Long> source;

    public j(io.reactivex.v<T> source) {
        // Keeps one list entry per item to count them, where RxJava keeps only a running counter.
        this.source = Rx.<T>obs(source).l(t -> 1L).d(() -> new java.util.ArrayList<Long>()).p(list -> (long) list.size());
    }

    @Override
    protected void subscribeActual(ab<? super Long> observer) {
        source.subscribe(observer);
    }
}
