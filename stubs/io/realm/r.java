// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.AuthTokens, written from the accessors the entity implements.
package io.realm;

public interface r {
    String realmGet$accessToken();
    String realmGet$id();
    String realmGet$refreshToken();
    void realmSet$accessToken(String accessToken);
    void realmSet$id(String id);
    void realmSet$refreshToken(String refreshToken);
}
