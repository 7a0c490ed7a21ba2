// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.history.ScheduleCheckResultRecord, written from the accessors the entity implements.
package io.realm;

public interface ScheduleCheckResultRecordRealmProxyInterface {
    String realmGet$addressString();
    String realmGet$groupId();
    com.fenlazo.locator.data.entity.history.HistoricalNearestPlace realmGet$historicalNearestPlace();
    com.fenlazo.locator.data.entity.Place realmGet$historicalPlace();
    String realmGet$id();
    com.fenlazo.locator.data.entity.Location realmGet$location();
    String realmGet$scheduleCheckId();
    java.util.Date realmGet$timestamp();
    String realmGet$userId();
    void realmSet$addressString(String addressString);
    void realmSet$groupId(String groupId);
    void realmSet$historicalNearestPlace(com.fenlazo.locator.data.entity.history.HistoricalNearestPlace historicalNearestPlace);
    void realmSet$historicalPlace(com.fenlazo.locator.data.entity.Place historicalPlace);
    void realmSet$id(String id);
    void realmSet$location(com.fenlazo.locator.data.entity.Location location);
    void realmSet$scheduleCheckId(String scheduleCheckId);
    void realmSet$timestamp(java.util.Date timestamp);
    void realmSet$userId(String userId);
}
