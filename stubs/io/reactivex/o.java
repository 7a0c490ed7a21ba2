// Stand-in for RxJava 2's MaybeObserver (obfuscated name io.reactivex.o): a = onSubscribe, f = onError, xl = onComplete.
package io.reactivex;

public interface o<T> {
    void a(io.reactivex.b.b d);

    void onSuccess(T t);

    void f(Throwable e);

    void xl();
}
