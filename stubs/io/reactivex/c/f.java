// Stand-in for RxJava 2's Consumer (obfuscated name io.reactivex.c.f), written from the app's calls.
package io.reactivex.c;

public interface f<T> {
    void accept(T t) throws Exception;
}
