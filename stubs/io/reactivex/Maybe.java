// Stand-in for RxJava 2's Maybe under its real name; the members live in io.reactivex.m.
package io.reactivex;

public abstract class Maybe<T> extends m<T> {
}
