/*
 * Stands in for the device web service. Each method checks its required arguments, builds a canned
 * response and hands it to the retrofit-mock BehaviorDelegate, whose proxy answers through the
 * same interface method so the simulated network behavior still applies. Registration yields a
 * fresh random device id every time. The device config is rebuilt on each call from two DataStore
 * flags, so toggling those flags changes the blocked-package list on the next fetch. The delegate
 * and the data store are set once through the Lombok all-arguments constructor, in field order.
 */
package com.fenlazo.contentfiltering.app.mock.service.impl;

import com.fenlazo.contentfiltering.app.service.DeviceService;
import com.fenlazo.contentfiltering.app.utils.persistence.DataStore;
import com.fenlazo.contentfiltering.model.DeviceConfig;
import com.fenlazo.contentfiltering.model.DeviceDnsPolicy;
import com.fenlazo.contentfiltering.model.DeviceRestrictionPolicy;
import com.fenlazo.contentfiltering.model.PatchDevice;
import com.fenlazo.contentfiltering.model.RegistrationRequest;
import com.fenlazo.contentfiltering.model.RegistrationResponse;
import com.fenlazo.contentfiltering.model.SetupStatus;

import io.reactivex.Completable;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import lombok.AllArgsConstructor;
import retrofit2.mock.BehaviorDelegate;

/**
 * Implementation of {@link DeviceService} that returns mock responses.
 */
@AllArgsConstructor
public class MockDeviceServiceImpl implements DeviceService {

    /**
     * Supplies proxies whose calls answer with whatever value was passed to returningResponse.
     */
    private final BehaviorDelegate<DeviceService> serviceFactory;
    private final DataStore dataStore;

    @Override
    public z<RegistrationResponse> registerDevice(final RegistrationRequest registrationRequest) {
        // Fails fast with a NullPointerException before any mocked call is made.
        Objects.requireNonNull(registrationRequest);
        return serviceFactory.returningResponse(getRegistrationResponse()).registerDevice(registrationRequest);
    }

    @Override
    public Completable updateSetupStatus(final long deviceId, final SetupStatus setupStatus, final String authToken) {
        Objects.requireNonNull(setupStatus);
        Objects.requireNonNull(authToken);
        // A null body is enough because Completable calls only signal completion or error; wrap
        // adapts the source returned by the proxy into a Completable.
        return Completable.wrap(serviceFactory.returningResponse(null).updateSetupStatus(deviceId, setupStatus, authToken));
    }

    @Override
    public Completable updateDeviceAttributes(final long deviceId, final PatchDevice patchDevice, final String authToken) {
        Objects.requireNonNull(patchDevice);
        Objects.requireNonNull(authToken);

        return Completable.wrap(serviceFactory.returningResponse(null).updateDeviceAttributes(deviceId, patchDevice, authToken));
    }

    @Override
    public z<DeviceConfig> getDeviceConfig(final long deviceId, final String authToken, final String currentConfigHash) {
        // Only the token is required; currentConfigHash is forwarded as given and does not change
        // the canned config.
        Objects.requireNonNull(authToken);

        return serviceFactory.returningResponse(getDeviceConfigResponse()).getDeviceConfig(deviceId, authToken, currentConfigHash);
    }

    @Override
    public Completable unlock(final long deviceId, final String authToken) {
        Objects.requireNonNull(authToken);

        return Completable.wrap(serviceFactory.returningResponse(null).unlock(deviceId, authToken));
    }

    private RegistrationResponse getRegistrationResponse() {
        RegistrationResponse mockResponse = new RegistrationResponse();
        mockResponse.authToken = "auth_token";
        // A new Random is created on each call, so ids differ between registrations and can be any
        // long, including negative values.
        mockResponse.deviceId = new Random().nextLong();
        mockResponse.hashingAlgorithm = "PBKDF2WithHmacSHA1";
        mockResponse.salt = "5i4y1kL4CjI=";
        mockResponse.unlockPasswordHash = "xO9gUxn5ddsNEh3NcZWAir_C_s5_RYH0AVBqgIeN";
        return mockResponse;
    }

    private DeviceConfig getDeviceConfigResponse() {
        DeviceRestrictionPolicy deviceRestrictionPolicy = new DeviceRestrictionPolicy();
        deviceRestrictionPolicy.lockAppToPhone = true;
        // Read from DataStore at call time, so the list follows the current flag values.
        deviceRestrictionPolicy.blockedPackages = getBlockedPackagesList();
        deviceRestrictionPolicy.cameraDisabled = false;
        deviceRestrictionPolicy.hash = "somethingrestriction";

        DeviceDnsPolicy deviceDnsPolicy = new DeviceDnsPolicy();
        deviceDnsPolicy.ednsIdentifier = "400000001013";
        deviceDnsPolicy.hash = "somethingdns";
        deviceDnsPolicy.servers = Arrays.asList("203.0.113.1", "203.0.113.2");

        DeviceConfig deviceConfig = new DeviceConfig();
        deviceConfig.restrictionPolicy = deviceRestrictionPolicy;
        deviceConfig.dnsPolicy = deviceDnsPolicy;
        deviceConfig.configHash = "somethingdevice";
        return deviceConfig;
    }

    private List<String> getBlockedPackagesList() {
        List<String> blockedPackages = new ArrayList<>();
        // Each enabled flag adds one fixed package name. With both flags true the list has two
        // entries in this order, and with both false it is empty but never null.
        if (dataStore.getBlockFacebook().get()) {
            blockedPackages.add("com.facebook.katana");
        }
        if (dataStore.getBlockAndroidPay().get()) {
            blockedPackages.add("com.google.android.apps.walletnfcrel");
        }
        return blockedPackages;
    }
}
