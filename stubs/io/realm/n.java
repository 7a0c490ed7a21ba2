// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.AdminSettings, written from the accessors the entity implements.
package io.realm;

public interface n {
    String realmGet$email();
    String realmGet$id();
    String realmGet$timezone();
    void realmSet$email(String email);
    void realmSet$id(String id);
    void realmSet$timezone(String timezone);
}
