// Stand-in for RxJava 2's Function (obfuscated name io.reactivex.c.g), written from the app's calls.
package io.reactivex.c;

public interface g<T, R> {
    R apply(T t) throws Exception;
}
