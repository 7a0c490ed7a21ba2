// Stand-in for RxJava 2's MaybeEmitter (obfuscated name io.reactivex.n): onSuccess, f = onError, onComplete.
package io.reactivex;

/**
 * Only the three signals are declared here; RxJava's MaybeEmitter also has setDisposable,
 * setCancellable, isDisposed and tryOnError.
 */
public interface n<T> {
    void onSuccess(T t);

    void f(Throwable e);

    void onComplete();
}
