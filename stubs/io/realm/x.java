// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.highlights.BlockedAccess, written from the accessors the entity implements.
package io.realm;

public interface x {
    dg realmGet$accessDetails();
    String realmGet$categorySection();
    String realmGet$id();
    java.util.Date realmGet$timestamp();
    void realmSet$accessDetails(dg accessDetails);
    void realmSet$categorySection(String categorySection);
    void realmSet$id(String id);
    void realmSet$timestamp(java.util.Date timestamp);
}
