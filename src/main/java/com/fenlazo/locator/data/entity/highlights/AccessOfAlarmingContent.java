/*
 * Groups AccessDetail entries under a category section with a timestamp, keyed by a string id. As
 * in AccessDetail, every public accessor goes through the realmGet$/realmSet$ overrides rather
 * than the fields. A new instance gets a random UUID id and a newly constructed dg for its
 * details.
 */
package com.fenlazo.locator.data.entity.highlights;

import com.fenlazo.locator.data.entity.Entity;

import io.realm.d;
import io.realm.dg;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Access of Alarming content entity
 */
public class AccessOfAlarmingContent implements Entity, d {

    @PrimaryKey
    private String id;

    private Date timestamp;

    private String categorySection;

    /**
     * Typed as dg<AccessDetail> here, while the realmGet$ and realmSet$ overrides use the raw dg
     * type, so the public getter returns it under the typed view unchecked.
     */
    private dg<AccessDetail> accessDetails;

    public AccessOfAlarmingContent() {
        // Realm proxies set up their object context before any field access
        if (this instanceof l) {
            ((l) this).Ok();
        }
        realmSet$id(UUID.randomUUID().toString());
        // Gives a new object a non-null details holder, so getAccessDetails returns null only if a
        // caller later passes null to setAccessDetails.
        realmSet$accessDetails(new dg<>());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public AccessOfAlarmingContent setId(String id) {
        realmSet$id(id);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public AccessOfAlarmingContent setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    public dg<AccessDetail> getAccessDetails() {
        return realmGet$accessDetails();
    }

    /**
     * Replaces the holder reference itself; entries in the previous holder are not merged into the
     * new one.
     */
    public AccessOfAlarmingContent setAccessDetails(dg<AccessDetail> accessDetails) {
        realmSet$accessDetails(accessDetails);
        return this;

    }

    public String getCategorySection() {
        return realmGet$categorySection();
    }

    public AccessOfAlarmingContent setCategorySection(String categorySection) {
        realmSet$categorySection(categorySection);
        return this;
    }

    @Override
    public dg realmGet$accessDetails() {
        return accessDetails;
    }

    @Override
    public String realmGet$categorySection() {
        return categorySection;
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
    public void realmSet$accessDetails(dg accessDetails) {
        this.accessDetails = accessDetails;
    }

    @Override
    public void realmSet$categorySection(String categorySection) {
        this.categorySection = categorySection;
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
