/*
 * Maps the current group to the server's list of managed devices for one asset, using an access
 * token captured earlier.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.data.entity.Group;

import io.reactivex.functions.Function;

final class DeviceManager$$Lambda$24 implements Function {
    private final DeviceManager deviceManager;
    private final String accessToken;
    private final String assetId;

    DeviceManager$$Lambda$24(DeviceManager deviceManager, String accessToken, String assetId) {
        this.deviceManager = deviceManager;
        this.accessToken = accessToken;
        this.assetId = assetId;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        String accessToken = this.accessToken;
        String assetId = this.assetId;
        // Only the group id changes per call; DeviceManager$$Lambda$5 supplies the token and asset
        // id once the token is known.
        return deviceManager.devicesApi.getManagedDevices(accessToken, ((Group) obj).getId(), assetId).MN();
    }
}
