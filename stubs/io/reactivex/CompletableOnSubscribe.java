// Stand-in for RxJava 2's CompletableOnSubscribe (the lambda given to Completable.create).
package io.reactivex;

public interface CompletableOnSubscribe {
    void subscribe(CompletableEmitter emitter) throws Exception;
}
