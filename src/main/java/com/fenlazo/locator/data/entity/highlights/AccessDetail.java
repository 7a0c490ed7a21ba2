/*
 * Stores one access record, made up of a category, a domain name, a domain icon URL and a
 * timestamp, keyed by a string id. The public getters and setters never touch fields directly;
 * they delegate to the realmGet$ and realmSet$ overrides, so a subclass that overrides those
 * redirects every read and write. The constructor gives each new instance a random UUID id, which
 * setId can replace.
 */
package com.fenlazo.locator.data.entity.highlights;

import com.fenlazo.locator.data.entity.Entity;

import io.realm.b;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

/**
 * Access detail entity
 */
public class AccessDetail implements Entity, b {

    /**
     * Marked with Realm's PrimaryKey annotation, so the value must be unique among stored
     * AccessDetail objects; the constructor fills it with a random 36-character UUID string.
     */
    @PrimaryKey
    private String id;

    private String category;

    private String domainName;

    private String domainIconUrl;

    private Date timestamp;

    public AccessDetail() {
        // Realm proxies set up their object context before any field access
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // Goes through realmSet$id like every other write rather than assigning the field; an id
        // passed later to setId overwrites this one.
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public AccessDetail setId(String id) {
        realmSet$id(id);
        return this;
    }

    public String getCategory() {
        return realmGet$category();
    }

    public AccessDetail setCategory(String category) {
        realmSet$category(category);
        return this;
    }

    public String getDomainName() {
        return realmGet$domainName();
    }

    public AccessDetail setDomainName(String domainName) {
        realmSet$domainName(domainName);
        return this;
    }

    public String getDomainIconUrl() {
        return realmGet$domainIconUrl();
    }

    public AccessDetail setDomainIconUrl(String domainIconUrl) {
        realmSet$domainIconUrl(domainIconUrl);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    /**
     * The constructor sets no timestamp, so getTimestamp returns null until this is called.
     */
    public AccessDetail setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$domainIconUrl() {
        return domainIconUrl;
    }

    @Override
    public String realmGet$domainName() {
        return domainName;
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
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$domainIconUrl(String domainIconUrl) {
        this.domainIconUrl = domainIconUrl;
    }

    @Override
    public void realmSet$domainName(String domainName) {
        this.domainName = domainName;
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
