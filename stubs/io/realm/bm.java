// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.GroupInfo, written from the accessors the entity implements.
package io.realm;

public interface bm {
    com.fenlazo.locator.data.entity.AdminInfo realmGet$adminInfo();
    com.fenlazo.locator.data.entity.Group realmGet$group();
    dg realmGet$lastKnownInfoList();
    dg realmGet$places();
    void realmSet$adminInfo(com.fenlazo.locator.data.entity.AdminInfo adminInfo);
    void realmSet$group(com.fenlazo.locator.data.entity.Group group);
    void realmSet$lastKnownInfoList(dg lastKnownInfoList);
    void realmSet$places(dg places);
}
