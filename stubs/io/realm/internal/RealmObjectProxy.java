// Stand-in for Realm's internal RealmObjectProxy, written from the app's calls.
package io.realm.internal;

public interface RealmObjectProxy extends l {
    void realm$injectObjectContext();

    @Override
    default void Ok() {
        realm$injectObjectContext();
    }
}
