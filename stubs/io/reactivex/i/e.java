// Stand-in for RxJava 2's SingleSubject (obfuscated name io.reactivex.i.e): Oj = create; holds one success or
// error and gives it to every subscriber, early or late.
package io.reactivex.i;

import io.reactivex.Rx;
import io.reactivex.ab;

public final class e<T> extends io.reactivex.Single<T> implements ab<T> {
    private final c<T> result = c.Oi();

    public static <T> e<T> Oj() {
        return new e<>();
    }

    @Override
    protected void subscribeActual(ab<? super T> observer) {
        Rx.single(result).subscribe(observer);
    }

    @Override
    public void a(io.reactivex.b.b d) {
    }

    @Override
    public void onSuccess(T t) {
        Rx.nn(t, "onSuccess called with null.");
        synchronized (result) {
            if (result.hasValue()) {
                return;
            }
            result.am(t);
            result.xl();
        }
    }

    @Override
    public void f(Throwable e) {
        result.f(e);
    }
}
