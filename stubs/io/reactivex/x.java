// Stand-in for RxJava 2's Observer (obfuscated name io.reactivex.x): a = onSubscribe, am = onNext, f = onError, xl = onComplete.
package io.reactivex;

public interface x<T> {
    void a(io.reactivex.b.b d);

    void am(T t);

    void f(Throwable e);

    void xl();
}
