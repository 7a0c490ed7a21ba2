// Stand-in for RxJava 2's FuseToFlowable (obfuscated name io.reactivex.d.c.b): Ns = fuseToFlowable.
package io.reactivex.d.c;

public interface b<T> {
    io.reactivex.Flowable<T> Ns();
}
