/*
 * Maps an access token to the managed-device list for the captured asset in the current group.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import io.reactivex.functions.Function;

final class DeviceManager$$Lambda$5 implements Function {
    private final DeviceManager deviceManager;
    private final String assetId;

    DeviceManager$$Lambda$5(DeviceManager deviceManager, String assetId) {
        this.deviceManager = deviceManager;
        this.assetId = assetId;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        String assetId = this.assetId;
        // The token goes to DeviceManager$$Lambda$24 together with the asset id, and that function
        // receives the group from getCurrentGroup.
        return deviceManager.currentGroupAndUserService.getCurrentGroup().c(new DeviceManager$$Lambda$24(deviceManager, (String) obj, assetId));
    }
}
