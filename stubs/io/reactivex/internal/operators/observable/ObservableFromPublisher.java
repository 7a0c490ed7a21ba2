// Stand-in for RxJava 2's ObservableFromPublisher: the Publisher's items as an Observable, all requested at once.
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

public final class ObservableFromPublisher<T> extends Observable<T> {
    private final org.a.a<? extends T> source;

    public ObservableFromPublisher(org.a.a<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        Rx.<T>obs(source).subscribe(observer);
    }
}
