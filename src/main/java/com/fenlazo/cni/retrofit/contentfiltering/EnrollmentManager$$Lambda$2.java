/*
 * Maps a device to a Completable that deactivates it on the server and removes it locally.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.cni.contentfiltering.models.Device;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class EnrollmentManager$$Lambda$2 implements Function {
    private final DeviceManager deviceManager;

    private EnrollmentManager$$Lambda$2(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * EnrollmentManager.removeDevice applies this function to the device that fetchDevice found
     * for the asset.
     */
    public static Function of(DeviceManager deviceManager) {
        return new EnrollmentManager$$Lambda$2(deviceManager);
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        Device device = (Device) obj;
        // The id is read once so that the local removal in DeviceManager$$Lambda$22 targets the
        // same device id that DeviceManager$$Lambda$21 deactivates.
        String id = device.getId();
        // Completable.fromAction runs DeviceManager$$Lambda$22 only when subscribed, not when this
        // line executes.
        return deviceManager.accessTokenValidator.getOrError().e(new DeviceManager$$Lambda$21(deviceManager, device)).a(Completable.fromAction(new DeviceManager$$Lambda$22(deviceManager, id)));
    }
}
