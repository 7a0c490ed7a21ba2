// Stand-in for RxJava 2's SingleTransformer (obfuscated name io.reactivex.ae).
package io.reactivex;

public interface ae<U, D> {
    ad<D> a(z<U> upstream);
}
