// Stand-in for Realm's internal RealmObjectProxy under its obfuscated name io.realm.internal.l, written from the app's calls.
package io.realm.internal;

/** Only generated proxies implement this; the in-memory store keeps the app's own classes. */
public interface l {
    void Ok();
}
