// Stand-in for RxJava 2's FlowableDistinct: an item passes only if its key was not seen before in the collection
// the supplier makes for each subscriber.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.Rx;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class FlowableDistinct<T, K> extends Flowable<T> {
    private final io.reactivex.h_2<T> source;
    private final io.reactivex.c.g<? super T, K> keySelector;
    private final Callable<? extends Collection<? super K>> collectionSupplier;

    public FlowableDistinct(io.reactivex.h_2<T> source, io.reactivex.c.g<? super T, K> keySelector,
                            Callable<? extends Collection<? super K>> collectionSupplier) {
        this.source = source;
        this.keySelector = keySelector;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    protected void subscribeActual(org.a.b<? super T> subscriber) {
        Collection<? super K> seen;
        try {
            seen = Rx.nn(collectionSupplier.call(), "The collectionSupplier returned a null collection.");
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            Rx.flowable(io.reactivex.s.<T>ab(e)).subscribe(subscriber);
            return;
        }
        // The collection is never cleared, while RxJava's FlowableDistinct clears it on completion
        // or error.
        Rx.flowable(Rx.<T>obs(source).b((io.reactivex.c.i<T>) t -> seen.add(Rx.nn(keySelector.apply(t), "The keySelector returned a null key"))))
                .subscribe(subscriber);
    }
}
