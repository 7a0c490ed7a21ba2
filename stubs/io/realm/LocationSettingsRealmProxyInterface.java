// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.LocationSettings, written from the accessors the entity implements.
package io.realm;

public interface LocationSettingsRealmProxyInterface {
    Boolean realmGet$isAppAuthorized();
    Boolean realmGet$isLocationServiceEnabled();
    Boolean realmGet$isUserSharingLocation();
    java.util.Date realmGet$lastChangedTimestamp();
    void realmSet$isAppAuthorized(Boolean isAppAuthorized);
    void realmSet$isLocationServiceEnabled(Boolean isLocationServiceEnabled);
    void realmSet$isUserSharingLocation(Boolean isUserSharingLocation);
    void realmSet$lastChangedTimestamp(java.util.Date lastChangedTimestamp);
}
