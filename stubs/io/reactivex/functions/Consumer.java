// Stand-in for RxJava 2's Consumer: the real name of io.reactivex.c.f, so both names are one type.
package io.reactivex.functions;

public interface Consumer<T> extends io.reactivex.c.f<T> {
}
