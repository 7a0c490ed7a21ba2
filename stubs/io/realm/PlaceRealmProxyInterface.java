// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.Place, written from the accessors the entity implements.
package io.realm;

public interface PlaceRealmProxyInterface {
    String realmGet$addressString();
    String realmGet$groupId();
    String realmGet$id();
    Double realmGet$latitude();
    Double realmGet$longitude();
    String realmGet$name();
    Double realmGet$radiusMeters();
    void realmSet$addressString(String addressString);
    void realmSet$groupId(String groupId);
    void realmSet$id(String id);
    void realmSet$latitude(Double latitude);
    void realmSet$longitude(Double longitude);
    void realmSet$name(String name);
    void realmSet$radiusMeters(Double radiusMeters);
}
