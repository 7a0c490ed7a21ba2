// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.history.HistoryItem, written from the accessors the entity implements.
package io.realm;

public interface HistoryItemRealmProxyInterface {
    com.fenlazo.locator.data.entity.history.LocateRecord realmGet$deviceLocateRecord();
    com.fenlazo.locator.data.entity.history.GeofenceRecord realmGet$geofenceRecord();
    String realmGet$id();
    void realmSet$deviceLocateRecord(com.fenlazo.locator.data.entity.history.LocateRecord deviceLocateRecord);
    void realmSet$geofenceRecord(com.fenlazo.locator.data.entity.history.GeofenceRecord geofenceRecord);
    void realmSet$id(String id);
}
