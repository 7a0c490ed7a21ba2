// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.ActivateResponse, written from the accessors the entity implements.
package io.realm;

public interface f {
    com.fenlazo.locator.data.entity.ActivationInfo realmGet$activationInfo();
    String realmGet$id();
    com.fenlazo.locator.data.entity.SignUpInfo realmGet$signUpInfo();
    void realmSet$activationInfo(com.fenlazo.locator.data.entity.ActivationInfo activationInfo);
    void realmSet$id(String id);
    void realmSet$signUpInfo(com.fenlazo.locator.data.entity.SignUpInfo signUpInfo);
}
