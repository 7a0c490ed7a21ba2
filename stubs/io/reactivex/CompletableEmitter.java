// Stand-in for RxJava 2's CompletableEmitter.
package io.reactivex;

public interface CompletableEmitter {
    void onComplete();

    void onError(Throwable e);
}
