// Stand-in for RxJava 2's SingleEmitter under its real name (the same type as io.reactivex.aa).
package io.reactivex;

public interface SingleEmitter<T> extends aa<T> {
    default void onError(Throwable e) {
        f(e);
    }
}
