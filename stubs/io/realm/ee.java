// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.SettingsBlob, written from the accessors the entity implements.
package io.realm;

public interface ee {
    String realmGet$id();
    dg realmGet$placeNotificationSettings();
    void realmSet$id(String value);
    void realmSet$placeNotificationSettings(dg value);
}
