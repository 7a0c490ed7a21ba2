// Stand-in for Realm's RealmObject, written from the app's calls.
package io.realm;

import android.os.Looper;

public abstract class RealmObject implements RealmModel {

    /** Set on the instances the store keeps; its fields are never copied (the copy stops at this class). */
    transient boolean realmManaged;

    /** An object not kept by a store is valid; a kept one is valid while it is stored and its store is open. */
    public final boolean isValid() {
        if (!realmManaged) {
            return true;
        }
        // Validity follows any open instance of the store, while Realm invalidates a managed
        // object once the instance it came from closes.
        da.Store store = da.storeOf(this);
        return store != null && store.openCount > 0;
    }

    public final void deleteFromRealm() {
        da.Store store = da.storeOf(this);
        if (store == null) {
            throw realmManaged
                    ? new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?")
                    : new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWrite();
        synchronized (store) {
            store.delete(java.util.Collections.singletonList(this));
        }
    }

    /** Calls the listener on this thread's Looper after each commit that changes or deletes this object. */
    public final <E> void addChangeListener(RealmObjectChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        da.Store store = da.storeOf(this);
        if (store == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        synchronized (store) {
            store.listeners.add(new Object[]{this, listener, looper});
        }
    }

    public final <E> void removeChangeListener(RealmObjectChangeListener<E> listener) {
        da.Store store = da.storeOf(this);
        // An unmanaged object returns quietly here, while Realm throws IllegalArgumentException.
        if (store == null) {
            return;
        }
        synchronized (store) {
            store.listeners.removeIf(entry -> entry[0] == this && entry[1] == listener);
        }
    }
}
