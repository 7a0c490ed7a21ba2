/*
 * Forwards device registration, config fetch, unlock and update calls to the two injected API
 * interfaces. Each call passes its arguments through unchanged and adds a new random UUID string
 * as the last argument. Only updateSetupStatus has logic of its own: it rejects an empty push
 * token before any request is built.
 */
package com.fenlazo.contentfiltering.app.service.impl;

import android.text.TextUtils;

import com.fenlazo.contentfiltering.api.DeviceApi;
import com.fenlazo.contentfiltering.api.DeviceConfigApi;
import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.model.DeviceConfig;
import com.fenlazo.contentfiltering.model.PatchDevice;
import com.fenlazo.contentfiltering.model.RegistrationRequest;
import com.fenlazo.contentfiltering.model.RegistrationResponse;
import com.fenlazo.contentfiltering.model.SetupStatus;

import io.reactivex.Completable;
import io.reactivex.z;

import java.util.UUID;

public class DeviceServiceImpl implements DeviceService {

    private final DeviceApi deviceApi;

    private final DeviceConfigApi deviceConfigApi;

    public DeviceServiceImpl(DeviceApi deviceApi, DeviceConfigApi deviceConfigApi) {
        this.deviceApi = deviceApi;
        this.deviceConfigApi = deviceConfigApi;
    }

    @Override
    public z<RegistrationResponse> registerDevice(RegistrationRequest registrationRequest) {
        // The UUID is created when this method runs, not when the result is subscribed.
        // Resubscribing the same returned stream therefore reuses the same value; calling the
        // method again gives a new one.
        return deviceApi.registerDevice(registrationRequest, UUID.randomUUID().toString()).Nb();
    }

    @Override
    public z<DeviceConfig> getDeviceConfig(long deviceId, String deviceAuthenticationKey, String ifNoneMatch) {
        return deviceConfigApi.getDeviceConfig(deviceId, deviceAuthenticationKey, ifNoneMatch, UUID.randomUUID().toString()).Nb();
    }

    @Override
    public Completable unlock(long deviceId, String unlockCode) {
        return deviceApi.unlock(deviceId, unlockCode, UUID.randomUUID().toString()).MZ();
    }

    @Override
    public Completable updateDeviceAttributes(long deviceId, PatchDevice patchDevice, String ifMatch) {
        return deviceApi.updateDeviceAttributes(deviceId, patchDevice, ifMatch, UUID.randomUUID().toString())
                .MZ();
    }

    @Override
    public Completable updateSetupStatus(long deviceId, SetupStatus setupStatus, String pushToken) {
        // Guard against ill-advised attempts to clear the push token:
        if( TextUtils.isEmpty(pushToken) ) {
            // TextUtils.isEmpty is true for both null and "". Either one sends this error to the
            // subscriber, and deviceApi is never called.
            return Completable.error(new Exception("clearing the push token is forbidden"));
        }

        return deviceApi.updateSetupStatus(deviceId, setupStatus, pushToken, UUID.randomUUID().toString())
                .MZ();
    }
}
