/*
 * Holds per-group admin data keyed by group id: admin settings, a list of network-locatable user
 * ids, and schedule checks. getId and setId map onto the group id, so generic Entity code reads
 * and writes the same key. Every accessor goes through the realmGet$ and realmSet$ methods.
 */
package com.fenlazo.locator.data.entity;

import io.realm.dg;
import io.realm.l;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class AdminInfo implements Entity, l {

    @PrimaryKey
    private String groupId;
    private AdminSettings settings;
    private dg<RealmString> networkLocatableUserIds;
    private dg<ScheduleCheck> scheduleChecks;

    @Override
    public AdminInfo setId(String id) {
        realmSet$groupId(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$groupId();
    }

    public String getGroupId()
    {
        return realmGet$groupId();
    }

    public AdminInfo setGroupId( String groupId )
    {
        realmSet$groupId(groupId);
        return this;
    }

    public AdminSettings getSettings()
    {
        return realmGet$settings();
    }

    public AdminInfo setSettings( AdminSettings settings )
    {
        realmSet$settings(settings);
        return this;
    }

    public dg<RealmString> getNetworkLocatableUserIds()
    {
        return realmGet$networkLocatableUserIds();
    }

    public AdminInfo setNetworkLocatableUserIds( dg<RealmString> networkLocatableUserIds )
    {
        realmSet$networkLocatableUserIds(networkLocatableUserIds);
        return this;
    }

    // removes a single id from the network-locatable list
    public AdminInfo removeNetworkLocatableId( RealmString locatableId )
    {
        // Works on whatever list the getter returns, so it changes the list held by this object.
        // It throws NullPointerException if that list was set to null.
        getNetworkLocatableUserIds().remove( locatableId );
        return this;
    }

    public dg<ScheduleCheck> getScheduleChecks()
    {
        return realmGet$scheduleChecks();
    }

    public AdminInfo setScheduleChecks( dg<ScheduleCheck> scheduleChecks )
    {
        realmSet$scheduleChecks(scheduleChecks);
        return this;
    }

    public AdminInfo() {
        // Named in full because the simple name l already refers to io.realm.l, the interface this
        // class implements.
        if (this instanceof io.realm.internal.l) {
            ((io.realm.internal.l) this).Ok();
        }
        // A random UUID gives each new instance a distinct key until setGroupId or setId replaces
        // it.
        realmSet$groupId(UUID.randomUUID().toString());
        // Both lists start empty, so the getters return a usable list on a fresh instance.
        realmSet$networkLocatableUserIds(new dg<RealmString>());
        realmSet$scheduleChecks(new dg<ScheduleCheck>());
    }

    @Override
    public String realmGet$groupId() {
        return this.groupId;
    }

    @Override
    public AdminSettings realmGet$settings() {
        return this.settings;
    }

    @Override
    public dg realmGet$networkLocatableUserIds() {
        return this.networkLocatableUserIds;
    }

    @Override
    public dg realmGet$scheduleChecks() {
        return this.scheduleChecks;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$settings(AdminSettings settings) {
        this.settings = settings;
    }

    @Override
    public void realmSet$networkLocatableUserIds(dg networkLocatableUserIds) {
        this.networkLocatableUserIds = networkLocatableUserIds;
    }

    @Override
    public void realmSet$scheduleChecks(dg scheduleChecks) {
        this.scheduleChecks = scheduleChecks;
    }
}
