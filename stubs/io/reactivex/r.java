// Stand-in for RxJava 2's MaybeTransformer (obfuscated name io.reactivex.r).
package io.reactivex;

public interface r<U, D> {
    q<D> a(m<U> upstream);
}
