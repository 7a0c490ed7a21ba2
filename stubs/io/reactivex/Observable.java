// Stand-in for RxJava 2's Observable under its real name; the members live in io.reactivex.s, and every
// instance the stand-in makes is an Observable, so it fits both names.
package io.reactivex;

public abstract class Observable<T> extends s<T> {
}
