/*
 * Action that drops one device, by device id, from the manager's map and local storage.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import io.reactivex.functions.Action;

final class DeviceManager$$Lambda$22 implements Action {
    private final DeviceManager deviceManager;
    private final String deviceId;

    DeviceManager$$Lambda$22(DeviceManager deviceManager, String deviceId) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        DeviceManager deviceManager = this.deviceManager;
        String deviceId = this.deviceId;
        // This matches on device id, not on the asset id that keys the map, so each cached entry
        // with that id is removed.
        deviceManager.removeDevice(deviceId);
        Object[] args = {deviceId};
    }
}
