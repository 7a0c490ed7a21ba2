// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.PlaceNotificationSetting, written from the accessors the entity implements.
package io.realm;

public interface PlaceNotificationSettingRealmProxyInterface {
    String realmGet$id();
    boolean realmGet$notifyOnEnter();
    boolean realmGet$notifyOnExit();
    String realmGet$placeId();
    String realmGet$userId();
    void realmSet$id(String id);
    void realmSet$notifyOnEnter(boolean notifyOnEnter);
    void realmSet$notifyOnExit(boolean notifyOnExit);
    void realmSet$placeId(String placeId);
    void realmSet$userId(String userId);
}
