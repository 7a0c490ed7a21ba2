// Stand-in for RxJava 2's MaybeOnSubscribe (the lambda given to Maybe.create).
package io.reactivex;

public interface MaybeOnSubscribe<T> {
    void subscribe(n<T> emitter) throws Exception;
}
