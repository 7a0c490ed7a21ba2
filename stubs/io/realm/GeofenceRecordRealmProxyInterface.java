// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.history.GeofenceRecord, written from the accessors the entity implements.
package io.realm;

public interface GeofenceRecordRealmProxyInterface {
    String realmGet$direction();
    String realmGet$groupId();
    com.fenlazo.locator.data.entity.Place realmGet$historicalPlace();
    String realmGet$id();
    com.fenlazo.locator.data.entity.Location realmGet$location();
    java.util.Date realmGet$timestamp();
    String realmGet$userId();
    void realmSet$direction(String direction);
    void realmSet$groupId(String groupId);
    void realmSet$historicalPlace(com.fenlazo.locator.data.entity.Place historicalPlace);
    void realmSet$id(String id);
    void realmSet$location(com.fenlazo.locator.data.entity.Location location);
    void realmSet$timestamp(java.util.Date timestamp);
    void realmSet$userId(String userId);
}
