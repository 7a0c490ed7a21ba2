// Stand-in for RxJava 2's MaybeTimeoutMaybe (obfuscated name io.reactivex.d.e.c.ag): when the timeout indicator
// signals before the source, the source is dropped and the fallback takes over.
package io.reactivex.d.e.c;

import io.reactivex.Maybe;
import io.reactivex.Rx;
import io.reactivex.o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ag<T> extends Maybe<T> {
    private final io.reactivex.q<T> source;
    private final io.reactivex.q<?> timeoutIndicator;
    private final io.reactivex.q<? extends T> fallback;

    public ag(io.reactivex.q<T> source, io.reactivex.q<?> timeoutIndicator, io.reactivex.q<? extends T> fallback) {
        this.source = source;
        this.timeoutIndicator = timeoutIndicator;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(o<? super T> observer) {
        AtomicBoolean once = new AtomicBoolean();
        Rx.Slot main = new Rx.Slot();
        Rx.Slot other = new Rx.Slot();
        observer.a(Rx.disposable(() -> {
            main.xm();
            other.xm();
        }));
        Rx.<Object>obs(timeoutIndicator).subscribe(new io.reactivex.x<Object>() {
            @Override
            public void a(io.reactivex.b.b d) {
                other.replace(d);
            }

            @Override
            public void am(Object t) {
                timeout();
            }

            @Override
            public void f(Throwable e) {
                if (once.compareAndSet(false, true)) {
                    main.xm();
                    observer.f(e);
                } else {
                    io.reactivex.g.a_2.f(e);
                }
            }

            @Override
            public void xl() {
                timeout();
            }

            void timeout() {
                if (once.compareAndSet(false, true)) {
                    main.xm();
                    fallback.subscribe(new o<T>() {
                        @Override
                        public void a(io.reactivex.b.b d) {
                            other.set(d);
                        }

                        @Override
                        public void onSuccess(T t) {
                            observer.onSuccess(t);
                        }

                        @Override
                        public void f(Throwable e) {
                            observer.f(e);
                        }

                        @Override
                        public void xl() {
                            observer.xl();
                        }
                    });
                }
            }
        });
        source.subscribe(new o<T>() {
            @Override
            public void a(io.reactivex.b.b d) {
                main.replace(d);
            }

            @Override
            public void onSuccess(T t) {
                if (once.compareAndSet(false, true)) {
                    other.xm();
                    observer.onSuccess(t);
                }
            }

            @Override
            public void f(Throwable e) {
                if (once.compareAndSet(false, true)) {
                    other.xm();
                    observer.f(e);
                } else {
                    io.reactivex.g.a_2.f(e);
                }
            }

            @Override
            public void xl() {
                if (once.compareAndSet(false, true)) {
                    other.xm();
                    observer.xl();
                }
            }
        });
    }
}
