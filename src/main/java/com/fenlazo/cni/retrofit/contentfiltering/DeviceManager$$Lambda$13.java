/*
 * Turns a pair of device and access token into the server's pairing response for that device.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import android.util.Pair;

import com.fenlazo.cni.contentfiltering.models.Device;

import io.reactivex.functions.Function;

final class DeviceManager$$Lambda$13 implements Function {
    private final DeviceManager deviceManager;

    DeviceManager$$Lambda$13(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public final Object apply(Object obj) {
        DeviceManager deviceManager = this.deviceManager;
        Pair pair = (Pair) obj;
        Device device = (Device) pair.first;
        String accessToken = (String) pair.second;
        // Finds the user whose email equals the device's asset id, builds a pairing request from
        // that user via toPairRequest, then passes it to DeviceManager$$Lambda$20 with the token
        // and device.
        return deviceManager.userFinderService.findUserByEmail(device.getAssetId()).f(DeviceManager::toPairRequest).c(new DeviceManager$$Lambda$20(deviceManager, accessToken, device)).MP();
    }
}
