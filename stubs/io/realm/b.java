// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.highlights.AccessDetail, written from the accessors the entity implements.
package io.realm;

public interface b {
    String realmGet$category();
    String realmGet$domainIconUrl();
    String realmGet$domainName();
    String realmGet$id();
    java.util.Date realmGet$timestamp();
    void realmSet$category(String category);
    void realmSet$domainIconUrl(String domainIconUrl);
    void realmSet$domainName(String domainName);
    void realmSet$id(String id);
    void realmSet$timestamp(java.util.Date timestamp);
}
