// Stand-in for RxJava 2's Flowable under its real name; the members live in io.reactivex.h_2.
package io.reactivex;

public abstract class Flowable<T> extends h_2<T> {
}
