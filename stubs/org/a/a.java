// Stand-in for Reactive Streams' Publisher (obfuscated name org.a.a); an abstract class, as io.reactivex.v.
package org.a;

public abstract class a<T> {
    public abstract void subscribe(b<? super T> s);
}
