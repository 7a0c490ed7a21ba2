// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.highlights.CategorySectionUsageDetail, written from the accessors the entity implements.
package io.realm;

public interface ad {
    String realmGet$categorySection();
    int realmGet$count();
    float realmGet$fractionOfTotal();
    String realmGet$id();
    void realmSet$categorySection(String categorySection);
    void realmSet$count(int count);
    void realmSet$fractionOfTotal(float fractionOfTotal);
    void realmSet$id(String id);
}
