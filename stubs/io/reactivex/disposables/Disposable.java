// Stand-in for RxJava 2's Disposable under its real name; every disposable the stand-in hands out is one.
package io.reactivex.disposables;

public interface Disposable extends io.reactivex.b.b {
    default void dispose() {
        xm();
    }

    default boolean isDisposed() {
        return xn();
    }
}
