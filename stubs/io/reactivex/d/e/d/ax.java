// Stand-in for RxJava 2's ObservableReplay (obfuscated name io.reactivex.d.e.d.ax): g = createFrom, a connectable
// source that replays every item to every subscriber, early or late.
package io.reactivex.d.e.d;

import io.reactivex.Rx;
import io.reactivex.x;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ax<T> extends io.reactivex.e.a_2<T> {
    private final io.reactivex.v<T> source;
    private final io.reactivex.i.c<T> buffer = io.reactivex.i.c.Oi();
    private final AtomicBoolean connected = new AtomicBoolean();

    private ax(io.reactivex.v<T> source) {
        this.source = source;
    }

    public static <T> io.reactivex.e.a_2<T> g(io.reactivex.v<T> source) {
        return new ax<>(source);
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        buffer.subscribe(observer);
    }

    @Override
    public void connect(io.reactivex.c.f<? super io.reactivex.b.b> connection) {
        // A repeat connect returns without calling the consumer, where RxJava hands it the live
        // connection and connects afresh once that connection is disposed.
        if (!connected.compareAndSet(false, true)) {
            return;
        }
        Rx.Slot slot = new Rx.Slot();
        try {
            connection.accept(slot);
        } catch (Throwable e) {
            throw Rx.wrap(e);
        }
        source.subscribe(new x<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                slot.replace(d);
            }

            @Override
            public void am(T t) {
                buffer.am(t);
            }

            @Override
            public void f(Throwable e) {
                buffer.f(e);
            }

            @Override
            public void xl() {
                buffer.xl();
            }
        });
    }
}
