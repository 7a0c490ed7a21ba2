// Stand-in for RxJava 2's MaybeSource (obfuscated name io.reactivex.q); an abstract class, as io.reactivex.v.
package io.reactivex;

/**
 * An abstract class here, so sources extend it; RxJava's MaybeSource is an interface.
 */
public abstract class q<T> {
    public abstract void subscribe(o<? super T> observer);
}
