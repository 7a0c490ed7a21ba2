// Stand-in for RxJava 2's ObservableAutoConnect (obfuscated name io.reactivex.d.e.d.f): connects the connectable
// source when the first subscriber arrives; the connection goes to the callback.
package io.reactivex.d.e.d;

import io.reactivex.Observable;
import io.reactivex.x;

import java.util.concurrent.atomic.AtomicBoolean;

public final class f<T> extends Observable<T> {
    private final io.reactivex.e.a_2<T> source;
    private final io.reactivex.c.f<? super io.reactivex.b.b> connection;
    private final AtomicBoolean connected = new AtomicBoolean();

    public f(io.reactivex.e.a_2<T> source, io.reactivex.c.f<? super io.reactivex.b.b> connection) {
        this.source = source;
        this.connection = connection;
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        source.subscribe(observer);
        // Connects at the first subscriber; RxJava's ObservableAutoConnect takes a subscriber
        // count and connects only once that many have subscribed.
        if (connected.compareAndSet(false, true)) {
            source.connect(connection);
        }
    }
}
