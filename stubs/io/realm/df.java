// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.RealmInteger, written from the accessors the entity implements.
package io.realm;

public interface df {
    int realmGet$value();
    void realmSet$value(int value);
}
