// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.history.HistoricalNearestPlace, written from the accessors the entity implements.
package io.realm;

public interface HistoricalNearestPlaceRealmProxyInterface {
    int realmGet$distanceMeters();
    com.fenlazo.locator.data.entity.Place realmGet$historicalPlace();
    String realmGet$id();
    void realmSet$distanceMeters(int distanceMeters);
    void realmSet$historicalPlace(com.fenlazo.locator.data.entity.Place historicalPlace);
    void realmSet$id(String id);
}
