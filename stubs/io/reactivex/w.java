// Stand-in for RxJava 2's ObservableTransformer (obfuscated name io.reactivex.w).
package io.reactivex;

public interface w<U, D> {
    v<D> a(s<U> upstream);
}
