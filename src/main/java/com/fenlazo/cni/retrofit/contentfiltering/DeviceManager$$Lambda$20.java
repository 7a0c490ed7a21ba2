/*
 * Sends the pairing request for one captured device, merging the access token and the device's ids
 * into a single server call.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.ring.gateway.model.PairManagedDeviceRequest;

import io.reactivex.functions.Function;

final class DeviceManager$$Lambda$20 implements Function {
    private final DeviceManager deviceManager;
    private final String accessToken;
    private final Device device;

    DeviceManager$$Lambda$20(DeviceManager deviceManager, String accessToken, Device device) {
        this.deviceManager = deviceManager;
        this.accessToken = accessToken;
        this.device = device;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        String accessToken = this.accessToken;
        Device device = this.device;
        PairManagedDeviceRequest pairManagedDeviceRequest = (PairManagedDeviceRequest) obj;
        // Argument order is token, group id, asset id, device id, then the request; the request
        // arrives already built from the user's mdn by toPairRequest in DeviceManager$$Lambda$13.
        return deviceManager.devicesApi.pairManagedDevice(accessToken, device.getGroupId(), device.getAssetId(), device.getId(), pairManagedDeviceRequest).MN();
    }
}
