// Stand-in for RxJava 2's FlowableElementAtMaybe at index 0 (obfuscated name io.reactivex.d.e.b.g): the first item.
package io.reactivex.d.e.b;

import io.reactivex.Maybe;
import io.reactivex.Rx;
import io.reactivex.o;

public final class g<T> extends Maybe<T> {
    private final Maybe<T> source;

    public g(io.reactivex.h_2<T> source) {
        this.source = Rx.maybe(Rx.<T>obs(source));
    }

    @Override
    protected void subscribeActual(o<? super T> observer) {
        source.subscribe(observer);
    }
}
