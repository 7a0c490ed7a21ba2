// Stand-in for RxJava 2's Predicate (obfuscated name io.reactivex.c.i), written from the app's calls.
package io.reactivex.c;

public interface i<T> {
    boolean test(T t) throws Exception;
}
