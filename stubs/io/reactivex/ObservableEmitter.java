// Stand-in for RxJava 2's ObservableEmitter: am = onNext, f = onError, xl = onComplete, as the app's create lambdas call them.
package io.reactivex;

/**
 * This interface lacks RxJava's setDisposable, isDisposed and tryOnError.
 */
public interface ObservableEmitter<T> {
    void am(T t);

    void f(Throwable e);

    void xl();

    default void onNext(T t) {
        am(t);
    }

    /** The action runs when the subscription ends (dispose, error or completion). */
    void setCancellable(io.reactivex.functions.Cancellable cancellable);
}
