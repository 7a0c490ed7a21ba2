// Stand-in for RxJava 2's Predicate: the real name of io.reactivex.c.i, so both names are one type.
package io.reactivex.functions;

public interface Predicate<T> extends io.reactivex.c.i<T> {
}
