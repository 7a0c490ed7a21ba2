// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.Group, written from the accessors the entity implements.
package io.realm;

public interface bq {
    com.fenlazo.locator.data.entity.ChannelInfo realmGet$channelInfo();
    String realmGet$id();
    dg realmGet$members();
    String realmGet$name();
    String realmGet$ownerUserId();
    String realmGet$timezone();
    void realmSet$channelInfo(com.fenlazo.locator.data.entity.ChannelInfo channelInfo);
    void realmSet$id(String id);
    void realmSet$members(dg members);
    void realmSet$name(String name);
    void realmSet$ownerUserId(String ownerUserId);
    void realmSet$timezone(String timezone);
}
