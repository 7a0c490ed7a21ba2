// Stand-in for RxJava 2's Action (obfuscated name io.reactivex.c.a_2), written from the app's calls.
package io.reactivex.c;

public interface a_2 {
    void run() throws Exception;
}
