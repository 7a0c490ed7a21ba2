// Stand-in for RxJava 2's SingleOnSubscribe (the lambda given to Single.create).
package io.reactivex;

public interface SingleOnSubscribe<T> {
    void subscribe(SingleEmitter<T> emitter) throws Exception;
}
