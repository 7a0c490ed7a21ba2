/*
 * Persists each AddedDevice a chain emits through the static PersistenceManager.update.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.AddedDevice;
import com.fenlazo.cni.persistence.PersistenceManager;

import io.reactivex.functions.Consumer;
import io.realm.dk;

final class DeviceManager$$Lambda$2 implements Consumer {
    private final PersistenceManager persistenceManager;

    private DeviceManager$$Lambda$2(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    /**
     * Returns a new consumer on every call; EnrollmentManager$$Lambda$5 passes the DeviceManager's
     * persistenceManager here.
     */
    static Consumer of(PersistenceManager persistenceManager) {
        return new DeviceManager$$Lambda$2(persistenceManager);
    }

    @Override
    public final void accept(Object obj) {
        // Any value other than an AddedDevice fails this cast with ClassCastException.
        PersistenceManager.update((AddedDevice) obj);
    }
}
