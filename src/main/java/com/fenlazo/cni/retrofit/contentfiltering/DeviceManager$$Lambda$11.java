/*
 * Stores each device a chain emits, writing it through PersistenceManager and then into the
 * manager's in-memory map.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.persistence.PersistenceManager;

import io.reactivex.functions.Consumer;

final class DeviceManager$$Lambda$11 implements Consumer {
    private final DeviceManager deviceManager;

    DeviceManager$$Lambda$11(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public final void accept(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        Device device = (Device) obj;
        PersistenceManager.update(device);
        // Keyed by asset id, the same key getCachedDevice looks up, so a later cache read returns
        // this copy instead of going to storage.
        deviceManager.deviceCache.put(device.getAssetId(), device);
    }
}
