// Stand-in for Reactive Streams' Subscription (obfuscated name org.a.c).
package org.a;

public interface c {
    void request(long n);

    void cancel();
}
