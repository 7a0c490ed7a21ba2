/*
 * Same shape as AccessOfAlarmingContent but a distinct type: a string id, a timestamp, a category
 * section and AccessDetail entries. Public accessors delegate to the realmGet$/realmSet$
 * overrides, and the constructor assigns a random UUID id and a newly constructed dg for the
 * details.
 */
package com.fenlazo.locator.data.entity.highlights;

import com.fenlazo.locator.data.entity.Entity;

import io.realm.dg;
import io.realm.internal.l;
import io.realm.x;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Blocked access entity
 */
public class BlockedAccess implements Entity, x {

    /**
     * Primary key; the constructor's random UUID gives each new instance a distinct key unless
     * setId replaces it.
     */
    @PrimaryKey
    private String id;

    /**
     * Has no default, so it stays null until setTimestamp is called.
     */
    private Date timestamp;

    private String categorySection;

    private dg<AccessDetail> accessDetails;

    public BlockedAccess() {
        // Realm proxies set up their object context before any field access
        if (this instanceof l) {
            ((l) this).Ok();
        }
        realmSet$id(UUID.randomUUID().toString());
        // Keeps getAccessDetails from returning null on a new object; only setAccessDetails(null)
        // can make it null.
        realmSet$accessDetails(new dg<>());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public BlockedAccess setId(String id) {
        realmSet$id(id);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public BlockedAccess setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    public dg<AccessDetail> getAccessDetails() {
        return realmGet$accessDetails();
    }

    /**
     * Swaps in the given holder by reference, passing it through realmSet$accessDetails, whose
     * parameter is the raw dg type.
     */
    public BlockedAccess setAccessDetails(dg<AccessDetail> accessDetails) {
        realmSet$accessDetails(accessDetails);
        return this;
    }

    public String getCategorySection() {
        return realmGet$categorySection();
    }

    public BlockedAccess setCategorySection(String categorySection) {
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
