// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.highlights.RecentUsageHistogram, written from the accessors the entity implements.
package io.realm;

public interface dt {
    dg realmGet$categorySectionUsageDetails();
    String realmGet$id();
    java.util.Date realmGet$timestamp();
    void realmSet$categorySectionUsageDetails(dg categorySectionUsageDetails);
    void realmSet$id(String id);
    void realmSet$timestamp(java.util.Date timestamp);
}
