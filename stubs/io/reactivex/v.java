// Stand-in for RxJava 2's ObservableSource (obfuscated name io.reactivex.v). An abstract class rather than an
// interface, so a lambda in the app's calls never reads as a source (the app only ever passes Observables).
package io.reactivex;

public abstract class v<T> {
    public abstract void subscribe(x<? super T> observer);
}
