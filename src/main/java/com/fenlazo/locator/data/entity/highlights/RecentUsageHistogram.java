/*
 * Bundles CategorySectionUsageDetail entries with a timestamp under a string id. Public accessors
 * delegate to the realmGet$/realmSet$ overrides, and the constructor assigns a random UUID id and
 * a newly constructed dg for the entries. Nothing here sorts the entries; when a caller sorts
 * them, CategorySectionUsageDetail's compareTo decides the order.
 */
package com.fenlazo.locator.data.entity.highlights;

import com.fenlazo.locator.data.entity.Entity;

import io.realm.dg;
import io.realm.dt;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Recent usage histogram entity
 */
public class RecentUsageHistogram implements Entity, dt {

    @PrimaryKey
    private String id;

    private Date timestamp;

    /**
     * Declared with its element type, but the realmGet$ and realmSet$ overrides use the raw dg
     * type, so the typed getter hands it back unchecked.
     */
    private dg<CategorySectionUsageDetail> categorySectionUsageDetails;

    public RecentUsageHistogram() {
        // Realm proxies set up their object context before any field access
        if (this instanceof l) {
            ((l) this).Ok();
        }
        realmSet$id(UUID.randomUUID().toString());
        // Keeps getCategorySectionUsageDetails non-null on a new object; only
        // setCategorySectionUsageDetails(null) can make it null.
        realmSet$categorySectionUsageDetails(new dg<>());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public RecentUsageHistogram setId(String id) {
        realmSet$id(id);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public RecentUsageHistogram setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    public dg<CategorySectionUsageDetail> getCategorySectionUsageDetails() {
        return realmGet$categorySectionUsageDetails();
    }

    /**
     * Replaces the holder reference; entries in the old holder are not carried over.
     */
    public RecentUsageHistogram setCategorySectionUsageDetails(dg<CategorySectionUsageDetail> categorySectionUsageDetails) {
        realmSet$categorySectionUsageDetails(categorySectionUsageDetails);
        return this;
    }

    @Override
    public dg realmGet$categorySectionUsageDetails() {
        return categorySectionUsageDetails;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$categorySectionUsageDetails(dg categorySectionUsageDetails) {
        this.categorySectionUsageDetails = categorySectionUsageDetails;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

}
