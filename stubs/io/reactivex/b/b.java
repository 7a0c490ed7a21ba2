// Stand-in for RxJava 2's Disposable (obfuscated name io.reactivex.b.b): xm() = dispose, xn() = isDisposed.
package io.reactivex.b;

public interface b {
    void xm();

    boolean xn();
}
