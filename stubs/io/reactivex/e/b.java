// Stand-in for RxJava 2's GroupedObservable (obfuscated name io.reactivex.e.b): the items of one key; key is the
// field the app reads.
package io.reactivex.e;

public abstract class b<K, T> extends io.reactivex.Observable<T> {
    public final K key;

    protected b(K key) {
        this.key = key;
    }
}
