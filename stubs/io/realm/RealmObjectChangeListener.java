// Stand-in for Realm's RealmObjectChangeListener, written from the app's calls.
package io.realm;

public interface RealmObjectChangeListener<T> {
    void onChange(T t, ObjectChangeSet changeSet);
}
