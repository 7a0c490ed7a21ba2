// Stand-in for RxJava 2's BiFunction (obfuscated name io.reactivex.c.b), written from the app's calls.
package io.reactivex.c;

public interface b<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
