// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.AdminInfo, written from the accessors the entity implements.
package io.realm;

public interface l {
    String realmGet$groupId();
    dg realmGet$networkLocatableUserIds();
    dg realmGet$scheduleChecks();
    com.fenlazo.locator.data.entity.AdminSettings realmGet$settings();
    void realmSet$groupId(String groupId);
    void realmSet$networkLocatableUserIds(dg networkLocatableUserIds);
    void realmSet$scheduleChecks(dg scheduleChecks);
    void realmSet$settings(com.fenlazo.locator.data.entity.AdminSettings settings);
}
