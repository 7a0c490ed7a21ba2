// Stand-in for RxJava 2's ConnectableObservable (obfuscated name io.reactivex.e.a_2): nothing flows from the
// source until connect.
package io.reactivex.e;

public abstract class a_2<T> extends io.reactivex.Observable<T> {
    /** Connects to the source; the connection's disposable is handed to the callback. */
    public abstract void connect(io.reactivex.c.f<? super io.reactivex.b.b> connection);
}
