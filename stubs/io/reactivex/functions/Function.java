// Stand-in for RxJava 2's Function: the real name of io.reactivex.c.g, so both names are one type.
package io.reactivex.functions;

public interface Function<T, R> extends io.reactivex.c.g<T, R> {
}
