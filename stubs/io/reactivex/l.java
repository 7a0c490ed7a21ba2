// Stand-in for RxJava 2's FlowableTransformer (obfuscated name io.reactivex.l).
package io.reactivex;

public interface l<U, D> {
    org.a.a<D> a(h_2<U> upstream);
}
