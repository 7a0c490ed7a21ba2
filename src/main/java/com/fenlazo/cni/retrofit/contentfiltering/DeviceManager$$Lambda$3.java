/*
 * Starts a Single that first discards any locally known device for the asset and then emits the
 * asset id, so a device the server no longer reports does not stay in the map or storage.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class DeviceManager$$Lambda$3 implements SingleOnSubscribe {
    private final DeviceManager deviceManager;
    private final String assetId;

    DeviceManager$$Lambda$3(DeviceManager deviceManager, String assetId) {
        this.deviceManager = deviceManager;
        this.assetId = assetId;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        DeviceManager deviceManager = this.deviceManager;
        String assetId = this.assetId;
        // getCachedDevice may load the device from storage into the map just before removeDevice
        // deletes it again by device id.
        Device cachedDevice = deviceManager.getCachedDevice(assetId);
        if (cachedDevice != null) {
            deviceManager.removeDevice(cachedDevice.getId());
        }
        // The asset id is emitted even when nothing was cached.
        emitter.onSuccess(assetId);
    }
}
