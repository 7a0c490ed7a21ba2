// Stand-in for RxJava 2's SingleEmitter (obfuscated name io.reactivex.aa): onSuccess, f = onError.
package io.reactivex;

public interface aa<T> {
    void onSuccess(T t);

    void f(Throwable e);
}
