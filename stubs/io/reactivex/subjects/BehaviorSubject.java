// Stand-in for RxJava 2's BehaviorSubject under its real name (the implementation is io.reactivex.i.a_2).
package io.reactivex.subjects;

public final class BehaviorSubject<T> extends io.reactivex.i.a_2<T> {
    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<>();
    }
}
