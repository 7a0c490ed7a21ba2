// Stand-in for RxJava 2's FlowableElementAtSingle at index 0 (obfuscated name io.reactivex.d.e.b.h): the first
// item, or the default when there is none.
package io.reactivex.d.e.b;

import io.reactivex.Rx;
import io.reactivex.Single;
import io.reactivex.ab;

public final class h<T> extends Single<T> {
    private final Single<T> source;

    public h(io.reactivex.h_2<T> source, T defaultItem) {
        this.source = Rx.<T>obs(source).bh(defaultItem);
    }

    @Override
    protected void subscribeActual(ab<? super T> observer) {
        source.subscribe(observer);
    }
}
