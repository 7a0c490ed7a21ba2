/*
 * Realm record of the device id and auth token taken from a registration response, plus a push id
 * that is set separately.
 */
package com.fenlazo.contentfiltering.app.utils.persistence.realm.model;

import com.fenlazo.contentfiltering.model.RegistrationResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Device bean that stores the device info after registration.
 *
 */
public class DeviceInfo extends RealmObject {
    /**
     * This is the primary key, so Realm allows only one row per device id.
     */
    @PrimaryKey
    private long deviceId;
    private String authToken;
    private String pushId;

    public DeviceInfo() {
    }

    /**
     * Leaves pushId null; only setPushId fills it in.
     */
    public DeviceInfo(RegistrationResponse registrationResponse) {
        this.deviceId = registrationResponse.getDeviceId();
        this.authToken = registrationResponse.getAuthToken();
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "deviceId=" + deviceId +
                ", authToken='" + authToken + '\'' +
                ", pushId='" + pushId + '\'' +
                '}';
    }
}
