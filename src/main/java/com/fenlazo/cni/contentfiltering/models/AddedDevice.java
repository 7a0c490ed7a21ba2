/*
 * Realm-stored record of an added device, holding its id and SMS text.
 */
package com.fenlazo.cni.contentfiltering.models;

import com.fenlazo.ring.gateway.model.AddManagedDeviceResponse;

import io.realm.RealmObject;

public class AddedDevice extends RealmObject {

    private String deviceId;
    private String smsTxt;

    /**
     * No-argument constructor, which Realm needs to create instances.
     */
    public AddedDevice() {
    }

    /**
     * Copies the device id and SMS text out of an AddManagedDeviceResponse.
     */
    public AddedDevice(AddManagedDeviceResponse addedDevice) {
        setDeviceId(addedDevice.getDeviceId());
        setSmsTxt(addedDevice.getSmsText());
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSmsTxt() {
        return smsTxt;
    }

    public void setSmsTxt(String smsTxt) {
        this.smsTxt = smsTxt;
    }


}
