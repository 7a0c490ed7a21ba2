// Stand-in for RxJava 2's CompletableTransformer (obfuscated name io.reactivex.f_2).
package io.reactivex;

public interface f_2 {
    e_2 a(b_2 upstream);
}
