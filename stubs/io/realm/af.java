// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.ChannelInfo, written from the accessors the entity implements.
package io.realm;

public interface af {
    String realmGet$adminChannelId();
    String realmGet$managedChannelId();
    void realmSet$adminChannelId(String adminChannelId);
    void realmSet$managedChannelId(String managedChannelId);
}
