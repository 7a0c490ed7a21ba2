/*
 * On each poll, discards the local copy of the asset's device and then fetches it from the server
 * again.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class EnrollmentManager$$Lambda$0 implements Function {
    private final EnrollmentManager enrollmentManager;
    private final String assetId;

    public EnrollmentManager$$Lambda$0(EnrollmentManager enrollmentManager, String assetId) {
        this.enrollmentManager = enrollmentManager;
        this.assetId = assetId;
    }

    @Override
    public final Object apply(Object obj) {
        EnrollmentManager enrollmentManager = this.enrollmentManager;
        String assetId = this.assetId;
        DeviceManager deviceManager = enrollmentManager.deviceManager;
        // DeviceManager$$Lambda$3 does the local removal inside Single.create and emits the asset
        // id, which is then given to fetchDevice, so the result reflects only what the server
        // returns.
        return Single.create(new DeviceManager$$Lambda$3(deviceManager, assetId)).o(id -> deviceManager.fetchDevice((String) id));
    }
}
