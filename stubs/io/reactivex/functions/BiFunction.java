// Stand-in for RxJava 2's BiFunction: the real name of io.reactivex.c.b, so both names are one type.
package io.reactivex.functions;

public interface BiFunction<T1, T2, R> extends io.reactivex.c.b<T1, T2, R> {
}
