// Stand-in for RxJava 2's CompletableSource (obfuscated name io.reactivex.e_2); an abstract class, as io.reactivex.v.
package io.reactivex;

public abstract class e_2 {
    public abstract void subscribe(c_2 observer);
}
