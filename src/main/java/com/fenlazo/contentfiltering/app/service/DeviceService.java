/*
 * Declares the device operations the app calls: reading a device's configuration with attribute
 * and package filters, patching its attributes or setup status, registering a new device and
 * unlocking one with an admin code. The reads and registration return z values, and the other
 * methods return b_2.
 */
package com.fenlazo.contentfiltering.app.service;

import com.fenlazo.contentfiltering.model.DeviceConfig;
import com.fenlazo.contentfiltering.model.PatchDevice;
import com.fenlazo.contentfiltering.model.RegistrationRequest;
import com.fenlazo.contentfiltering.model.RegistrationResponse;
import com.fenlazo.contentfiltering.model.SetupStatus;

import io.reactivex.b_2;
import io.reactivex.z;

public interface DeviceService {

    z<DeviceConfig> getDeviceConfig(long deviceId, String deviceAttributesFilter, String packageToFilter);

    b_2 updateDeviceAttributes(long deviceId, PatchDevice patchDevice, String json);

    b_2 updateSetupStatus(long deviceId, SetupStatus setupStatus, String json);

    z<RegistrationResponse> registerDevice(RegistrationRequest registrationRequest);

    b_2 unlock(long deviceId, String adminCode);
}
