// Stand-in for RxJava 2's CompletableObserver (obfuscated name io.reactivex.c_2): a = onSubscribe, xl = onComplete, f = onError.
package io.reactivex;

public interface c_2 {
    void a(io.reactivex.b.b d);

    void xl();

    void f(Throwable e);
}
