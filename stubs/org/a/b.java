// Stand-in for Reactive Streams' Subscriber (obfuscated name org.a.b): a = onSubscribe, am = onNext, f = onError, xl = onComplete.
package org.a;

public interface b<T> {
    void a(c s);

    void am(T t);

    void f(Throwable t);

    void xl();
}
