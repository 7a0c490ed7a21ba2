/*
 * Maps an access token to the server call that deactivates one captured device.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;

import io.reactivex.functions.Function;

final class DeviceManager$$Lambda$21 implements Function {
    private final DeviceManager deviceManager;
    private final Device device;

    DeviceManager$$Lambda$21(DeviceManager deviceManager, Device device) {
        this.deviceManager = deviceManager;
        this.device = device;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        Device device = this.device;
        String accessToken = (String) obj;
        // Here the token is the last argument, after group id, asset id and device id, and the API
        // result is returned as it is.
        return deviceManager.devicesApi.deactivateManagedDevice(device.getGroupId(), device.getAssetId(), device.getId(), accessToken);
    }
}
