// Stand-in for RxJava 2's ObservableRetryWhen (obfuscated name io.reactivex.d.e.d.az): each error goes into the
// stream the handler gets; when the handler's stream emits, the source is subscribed again; when it ends or fails,
// so does the result.
package io.reactivex.d.e.d;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

import java.util.concurrent.atomic.AtomicInteger;

public final class az<T> extends Observable<T> {
    private final io.reactivex.v<T> source;
    private final io.reactivex.c.g<? super Observable<Throwable>, ? extends io.reactivex.v<?>> handler;

    @SuppressWarnings("unchecked")
    public az(io.reactivex.v<T> source, io.reactivex.c.g<?, ?> handler) {
        this.source = source;
        this.handler = (io.reactivex.c.g<? super Observable<Throwable>, ? extends io.reactivex.v<?>>) handler;
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        io.reactivex.i.b<Throwable> errors = io.reactivex.i.b.Oh();
        io.reactivex.v<?> when;
        try {
            when = Rx.nn(handler.apply(errors), "The handler returned a null ObservableSource");
        } catch (Throwable e) {
            Rx.throwIfFatal(e);
            observer.a(Rx.empty());
            observer.f(e);
            return;
        }
        Rx.Serial<T> out = new Rx.Serial<>(observer);
        Rx.Slot main = new Rx.Slot();
        Rx.Slot other = new Rx.Slot();
        AtomicInteger wip = new AtomicInteger();
        observer.a(Rx.disposable(() -> {
            main.xm();
            other.xm();
        }));
        x<T> mainObserver = new x<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                main.replace(d);
            }

            @Override
            public void am(T t) {
                out.am(t);
            }

            @Override
            public void f(Throwable e) {
                errors.am(e);
            }

            @Override
            public void xl() {
                other.xm();
                out.xl();
            }
        };
        Runnable resubscribe = () -> {
            if (wip.getAndIncrement() != 0) {
                return;
            }
            do {
                // Nothing tracks whether the source is still running, so every item from the
                // handler's stream subscribes it again, where RxJava ignores such items until the
                // current subscription fails.
                if (main.xn()) {
                    return;
                }
                source.subscribe(mainObserver);
            } while (wip.decrementAndGet() != 0);
        };
        when.subscribe(new x<Object>() {
            @Override
            public void a(io.reactivex.b.b d) {
                other.replace(d);
            }

            @Override
            public void am(Object t) {
                resubscribe.run();
            }

            @Override
            public void f(Throwable e) {
                main.xm();
                out.f(e);
            }

            @Override
            public void xl() {
                main.xm();
                out.xl();
            }
        });
        resubscribe.run();
    }
}
