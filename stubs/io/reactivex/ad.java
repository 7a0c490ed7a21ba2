// Stand-in for RxJava 2's SingleSource (obfuscated name io.reactivex.ad); an abstract class, as io.reactivex.v.
package io.reactivex;

/**
 * An abstract class here, while RxJava's SingleSource is an interface.
 */
public abstract class ad<T> {
    public abstract void subscribe(ab<? super T> observer);
}
