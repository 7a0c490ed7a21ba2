// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.DeepLinkParams, written from the accessors the entity implements.
package io.realm;

public interface as {
    String realmGet$deviceId();
    String realmGet$id();
    String realmGet$inviteToken();
    boolean realmGet$matchGuaranteed();
    String realmGet$mdn();
    String realmGet$secret();
    String realmGet$userId();
    void realmSet$deviceId(String deviceId);
    void realmSet$id(String id);
    void realmSet$inviteToken(String inviteToken);
    void realmSet$matchGuaranteed(boolean matchGuaranteed);
    void realmSet$mdn(String mdn);
    void realmSet$secret(String secret);
    void realmSet$userId(String userId);
}
