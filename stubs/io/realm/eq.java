// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.User, written from the accessors the entity implements.
package io.realm;

public interface eq {
    String realmGet$email();
    String realmGet$firstName();
    String realmGet$iconCloudinaryId();
    String realmGet$id();
    String realmGet$lastName();
    String realmGet$mdn();
    String realmGet$name();
    String realmGet$timeZone();
    int realmGet$yearOfBirth();
    void realmSet$email(String value);
    void realmSet$firstName(String value);
    void realmSet$iconCloudinaryId(String value);
    void realmSet$id(String value);
    void realmSet$lastName(String value);
    void realmSet$mdn(String value);
    void realmSet$name(String value);
    void realmSet$timeZone(String value);
    void realmSet$yearOfBirth(int value);
}
