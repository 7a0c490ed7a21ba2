/*
 * Bundles a Group with its places, an AdminInfo and a dg of LastKnownInfo as a Realm object that
 * has no id field of its own. Its Entity id comes from the wrapped Group: getId reads the group's
 * id, and setId ignores its argument. The id therefore changes only when a different group is set
 * or the group itself is changed.
 */
package com.fenlazo.locator.data.entity;

import io.realm.bm;
import io.realm.dg;
import io.realm.internal.l;

public class GroupInfo implements Entity, bm {
    private Group group;
    private dg<Place> places;
    private AdminInfo adminInfo;
    /**
     * The constructor leaves this null, unlike places, so getLastKnownInfoList returns null until
     * setLastKnownInfoList is called.
     */
    private dg<LastKnownInfo> lastKnownInfoList;

    public GroupInfo() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // places starts as an empty dg, while group and adminInfo stay null.
        this.realmSet$places(new dg<Place>());
    }

    /**
     * Discards id and returns this; the id is derived in getId instead.
     */
    @Override
    public GroupInfo setId(String id) {
        return this;
    }

    @Override
    public String getId() {
        // Returns the empty string, not null, when no group is attached.
        return realmGet$group() != null ? realmGet$group().getId() : "";
    }

    public Group getGroup() {
        return realmGet$group();
    }

    public GroupInfo setGroup(Group group) {
        this.realmSet$group(group);
        return this;
    }

    public dg<Place> getPlaces() {
        return realmGet$places();
    }

    public GroupInfo setPlaces(dg<Place> places) {
        this.realmSet$places(places);
        return this;
    }

    public AdminInfo getAdminInfo() {
        return realmGet$adminInfo();
    }

    public GroupInfo setAdminInfo(AdminInfo adminInfo) {
        this.realmSet$adminInfo(adminInfo);
        return this;
    }

    public dg<LastKnownInfo> getLastKnownInfoList() {
        return realmGet$lastKnownInfoList();
    }

    public GroupInfo setLastKnownInfoList(dg<LastKnownInfo> lastKnownInfoList) {
        this.realmSet$lastKnownInfoList(lastKnownInfoList);
        return this;
    }

    @Override
    public AdminInfo realmGet$adminInfo() {
        return adminInfo;
    }

    @Override
    public Group realmGet$group() {
        return group;
    }

    @Override
    public dg realmGet$lastKnownInfoList() {
        return lastKnownInfoList;
    }

    @Override
    public dg realmGet$places() {
        return places;
    }

    @Override
    public void realmSet$adminInfo(AdminInfo adminInfo) {
        this.adminInfo = adminInfo;
    }

    @Override
    public void realmSet$group(Group group) {
        this.group = group;
    }

    /**
     * Stores whatever dg is passed, null included, replacing the previous list.
     */
    @Override
    public void realmSet$lastKnownInfoList(dg lastKnownInfoList) {
        this.lastKnownInfoList = lastKnownInfoList;
    }

    @Override
    public void realmSet$places(dg places) {
        this.places = places;
    }
}
