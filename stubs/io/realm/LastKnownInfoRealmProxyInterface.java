// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.LastKnownInfo, written from the accessors the entity implements.
package io.realm;

public interface LastKnownInfoRealmProxyInterface {
    String realmGet$lastActivationMobileClientOs();
    java.util.Date realmGet$lastActivationTimestamp();
    java.util.Date realmGet$lastInviteTimestamp();
    com.fenlazo.locator.data.entity.Location realmGet$lastKnownDeviceLocation();
    java.util.Date realmGet$lastKnownEventTimestamp();
    com.fenlazo.locator.data.entity.LocationSettings realmGet$lastKnownLocationSettings();
    String realmGet$userId();
    void realmSet$lastActivationMobileClientOs(String lastActivationMobileClientOs);
    void realmSet$lastActivationTimestamp(java.util.Date lastActivationTimestamp);
    void realmSet$lastInviteTimestamp(java.util.Date lastInviteTimestamp);
    void realmSet$lastKnownDeviceLocation(com.fenlazo.locator.data.entity.Location lastKnownDeviceLocation);
    void realmSet$lastKnownEventTimestamp(java.util.Date lastKnownEventTimestamp);
    void realmSet$lastKnownLocationSettings(com.fenlazo.locator.data.entity.LocationSettings lastKnownLocationSettings);
    void realmSet$userId(String userId);
}
