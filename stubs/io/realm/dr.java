// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.RealmString, written from the accessors the entity implements.
package io.realm;

public interface dr {
    String realmGet$value();
    void realmSet$value(String value);
}
