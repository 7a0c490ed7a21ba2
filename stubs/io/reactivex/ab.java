// Stand-in for RxJava 2's SingleObserver (obfuscated name io.reactivex.ab): a = onSubscribe, f = onError.
package io.reactivex;

public interface ab<T> {
    void a(io.reactivex.b.b d);

    void onSuccess(T t);

    void f(Throwable e);
}
