// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.Location, written from the accessors the entity implements.
package io.realm;

public interface LocationRealmProxyInterface {
    Float realmGet$accuracyMeters();
    String realmGet$id();
    Float realmGet$lat();
    Float realmGet$lon();
    java.util.Date realmGet$observedTimestamp();
    void realmSet$accuracyMeters(Float accuracyMeters);
    void realmSet$id(String id);
    void realmSet$lat(Float lat);
    void realmSet$lon(Float lon);
    void realmSet$observedTimestamp(java.util.Date observedTimestamp);
}
