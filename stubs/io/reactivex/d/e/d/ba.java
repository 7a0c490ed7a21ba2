// Stand-in for RxJava 2's ObservableSampleWithObservable (obfuscated name io.reactivex.d.e.d.ba): each time the
// sampler emits, the latest new item of the source (if any) is passed on.
package io.reactivex.d.e.d;

import io.reactivex.Observable;
import io.reactivex.Rx;
import io.reactivex.x;

import java.util.concurrent.atomic.AtomicReference;

public final class ba<T> extends Observable<T> {
    private final io.reactivex.v<T> source;
    private final io.reactivex.v<?> sampler;

    public ba(io.reactivex.v<T> source, io.reactivex.v<?> sampler) {
        this.source = source;
        this.sampler = sampler;
    }

    @Override
    protected void subscribeActual(x<? super T> observer) {
        Rx.Serial<T> out = new Rx.Serial<>(observer);
        Rx.Slot main = new Rx.Slot();
        Rx.Slot other = new Rx.Slot();
        AtomicReference<T> latest = new AtomicReference<>();
        observer.a(Rx.disposable(() -> {
            main.xm();
            other.xm();
        }));
        source.subscribe(new x<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                main.replace(d);
                if (other.xn()) {
                    d.xm();
                }
            }

            @Override
            public void am(T t) {
                latest.set(t);
            }

            @Override
            public void f(Throwable e) {
                other.xm();
                out.f(e);
            }

            @Override
            public void xl() {
                other.xm();
                out.xl();
            }
        });
        if (main.xn()) {
            return;
        }
        sampler.subscribe(new x<Object>() {
            @Override
            public void a(io.reactivex.b.b d) {
                other.replace(d);
            }

            @Override
            public void am(Object t) {
                T v = latest.getAndSet(null);
                if (v != null) {
                    out.am(v);
                }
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
    }
}
