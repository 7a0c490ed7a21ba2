// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.Overview, written from the accessors the entity implements.
package io.realm;

public interface OverviewRealmProxyInterface {
    RealmList realmGet$controlsSettingsList();
    com.fenlazo.locator.data.entity.Group realmGet$group();
    String realmGet$id();
    RealmList realmGet$lastKnowns();
    com.fenlazo.locator.data.entity.Me realmGet$me();
    RealmList realmGet$places();
    com.fenlazo.locator.data.entity.SystemInfo realmGet$systemInfo();
    RealmList realmGet$users();
    void realmSet$controlsSettingsList(RealmList controlsSettingsList);
    void realmSet$group(com.fenlazo.locator.data.entity.Group group);
    void realmSet$id(String id);
    void realmSet$lastKnowns(RealmList lastKnowns);
    void realmSet$me(com.fenlazo.locator.data.entity.Me me);
    void realmSet$places(RealmList places);
    void realmSet$systemInfo(com.fenlazo.locator.data.entity.SystemInfo systemInfo);
    void realmSet$users(RealmList users);
}
