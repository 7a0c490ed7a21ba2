/*
 * Bundles a snapshot of the current user, the group, its users, places, last-known infos, system
 * info and controls settings into one Realm object. The constructor gives every instance the same
 * fixed id, so all Overview objects share one primary-key value and at most one can be held under
 * it in a Realm. Typed public getters and chainable setters wrap the realmGet$/realmSet$
 * accessors, which the proxy interface declares with raw RealmList types.
 */
package com.fenlazo.locator.data.entity;

import io.realm.OverviewRealmProxyInterface;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

public class Overview implements Entity, OverviewRealmProxyInterface {
    @PrimaryKey
    private String id;

    private Me me;

    /**
     * RealmList fields hold to-many links; they are null until set, so the getters can return null
     * for an Overview built in code.
     */
    private RealmList<User> users;

    private Group group;

    private RealmList<Place> places;

    private RealmList<LastKnownInfo> lastKnowns;

    private SystemInfo systemInfo;

    private RealmList<ControlsSettings> controlsSettingsList;

    /**
     * A fixed id rather than a random one, so a newly built bundle carries the same primary key as
     * any earlier one.
     */
    public Overview() {
        realmSet$id("overview_bundle");
    }

    /**
     * Declared to return Entity, not Overview, so chaining into Overview setters after this call
     * needs a cast.
     */
    @Override
    public Entity setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public Me getMe() {
        return realmGet$me();
    }

    public Overview setMe(Me me) {
        realmSet$me(me);
        return this;
    }

    public Group getGroup() {
        return realmGet$group();
    }

    public Overview setGroup(Group group) {
        realmSet$group(group);
        return this;
    }

    /**
     * The raw RealmList from realmGet$users is returned as RealmList<User> through an unchecked
     * conversion; nothing here checks the element type.
     */
    public RealmList<User> getUsers() {
        return realmGet$users();
    }

    public Overview setUsers(RealmList<User> users) {
        realmSet$users(users);
        return this;
    }

    public RealmList<Place> getPlaces() {
        return realmGet$places();
    }

    public Overview setPlaces(RealmList<Place> places) {
        realmSet$places(places);
        return this;
    }

    public RealmList<LastKnownInfo> getLastKnowns() {
        return realmGet$lastKnowns();
    }

    public Overview setLastKnowns(RealmList<LastKnownInfo> lastKnowns) {
        realmSet$lastKnowns(lastKnowns);
        return this;
    }

    public SystemInfo getSystemInfo() {
        return realmGet$systemInfo();
    }

    public Overview setSystemInfo(SystemInfo systemInfo) {
        realmSet$systemInfo(systemInfo);
        return this;
    }

    public RealmList<ControlsSettings> getControlsSettingsList() {
        return realmGet$controlsSettingsList();
    }

    public Overview setControlsSettingsList(RealmList<ControlsSettings> controlsSettingsList) {
        realmSet$controlsSettingsList(controlsSettingsList);
        return this;
    }

    /**
     * The raw RealmList types come from the proxy interface signatures; the typed setters above
     * pass their lists through unchanged.
     */
    @Override
    public RealmList realmGet$controlsSettingsList() {
        return controlsSettingsList;
    }

    @Override
    public Group realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$lastKnowns() {
        return lastKnowns;
    }

    @Override
    public Me realmGet$me() {
        return me;
    }

    @Override
    public RealmList realmGet$places() {
        return places;
    }

    @Override
    public SystemInfo realmGet$systemInfo() {
        return systemInfo;
    }

    @Override
    public RealmList realmGet$users() {
        return users;
    }

    @Override
    public void realmSet$controlsSettingsList(RealmList controlsSettingsList) {
        this.controlsSettingsList = controlsSettingsList;
    }

    @Override
    public void realmSet$group(Group group) {
        this.group = group;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastKnowns(RealmList lastKnowns) {
        this.lastKnowns = lastKnowns;
    }

    @Override
    public void realmSet$me(Me me) {
        this.me = me;
    }

    @Override
    public void realmSet$places(RealmList places) {
        this.places = places;
    }

    @Override
    public void realmSet$systemInfo(SystemInfo systemInfo) {
        this.systemInfo = systemInfo;
    }

    @Override
    public void realmSet$users(RealmList users) {
        this.users = users;
    }
}
