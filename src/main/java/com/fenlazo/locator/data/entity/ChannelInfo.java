/*
 * Pairs a managed channel id with an admin channel id; the managed id serves as both primary key
 * and Entity id. Equality and hashing cover both ids, and all access goes through the realmGet$
 * and realmSet$ methods.
 */
package com.fenlazo.locator.data.entity;

import io.realm.af;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

/**
 * Stores the channels used for managing and being admin of devices.
 */
public class ChannelInfo implements Entity, af {

    @Override
    public ChannelInfo setId(String id) {
        realmSet$managedChannelId(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$managedChannelId();
    }

    @PrimaryKey
    private String managedChannelId;

    private String adminChannelId;

    public ChannelInfo() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // Both ids start null. managedChannelId has to be set before equals or hashCode is called,
        // since both dereference it.
        realmSet$managedChannelId(null);
        realmSet$adminChannelId(null);
    }

    public String getAdminChannelId() {
        return realmGet$adminChannelId();
    }

    public ChannelInfo setAdminChannelId(String adminChannelId) {
        realmSet$adminChannelId(adminChannelId);
        return this;
    }

    public String getManagedChannelId() {
        return realmGet$managedChannelId();
    }

    public ChannelInfo setManagedChannelId(String managedChannelId) {
        realmSet$managedChannelId(managedChannelId);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ChannelInfo, even with the same ids.
        if (o == null || getClass() != o.getClass()) return false;

        ChannelInfo channelInfo = (ChannelInfo) o;

        if (!realmGet$managedChannelId().equals(channelInfo.realmGet$managedChannelId())) return false;
        // The admin id may be null on either side; two nulls count as equal.
        if (realmGet$adminChannelId() != null ? !realmGet$adminChannelId().equals(channelInfo.realmGet$adminChannelId()) : channelInfo.realmGet$adminChannelId() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For managed id "m" and no admin id, the result is 109 * 31 + 0 = 3379.
        int result = realmGet$managedChannelId().hashCode();
        result = 31 * result + (realmGet$adminChannelId() != null ? realmGet$adminChannelId().hashCode() : 0);
        return result;
    }

    @Override
    public String realmGet$adminChannelId() {
        return this.adminChannelId;
    }

    @Override
    public String realmGet$managedChannelId() {
        return this.managedChannelId;
    }

    @Override
    public void realmSet$adminChannelId(String adminChannelId) {
        this.adminChannelId = adminChannelId;
    }

    @Override
    public void realmSet$managedChannelId(String managedChannelId) {
        this.managedChannelId = managedChannelId;
    }
}
