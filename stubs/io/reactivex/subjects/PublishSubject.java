// Stand-in for RxJava 2's PublishSubject under its real name (the implementation is io.reactivex.i.b).
package io.reactivex.subjects;

public final class PublishSubject<T> extends io.reactivex.i.b<T> {
    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }
}
