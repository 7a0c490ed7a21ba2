// Stand-in for RxJava 2's ObservableOnSubscribe (the lambda given to Observable.create).
package io.reactivex;

public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
