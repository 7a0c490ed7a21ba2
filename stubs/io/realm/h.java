// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.ActivationInfo, written from the accessors the entity implements.
package io.realm;

public interface h {
    String realmGet$accessToken();
    com.fenlazo.locator.data.entity.AppInfo realmGet$applicationInfo();
    dg realmGet$groupInfo();
    String realmGet$id();
    String realmGet$refreshToken();
    String realmGet$userId();
    dg realmGet$users();
    void realmSet$accessToken(String accessToken);
    void realmSet$applicationInfo(com.fenlazo.locator.data.entity.AppInfo applicationInfo);
    void realmSet$groupInfo(dg groupInfo);
    void realmSet$id(String id);
    void realmSet$refreshToken(String refreshToken);
    void realmSet$userId(String userId);
    void realmSet$users(dg users);
}
