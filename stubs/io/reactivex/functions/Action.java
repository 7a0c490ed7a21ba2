// Stand-in for RxJava 2's Action: the real name of io.reactivex.c.a_2, so both names are one type.
package io.reactivex.functions;

public interface Action extends io.reactivex.c.a_2 {
}
