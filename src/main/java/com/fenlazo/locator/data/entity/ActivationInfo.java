/*
 * Stores the data returned by activation under one fixed primary key: app configuration, the
 * user's groups and users, the token pair and the user id. The constructor fills in the id and
 * empty lists. Every public accessor routes through the realmGet$ and realmSet$ methods, and
 * setters return this so calls can be chained.
 */
package com.fenlazo.locator.data.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.dg;
import io.realm.h;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

public class ActivationInfo implements Entity, h {

    @PrimaryKey
    private String id;

    @Override
    public ActivationInfo setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    private AppInfo applicationInfo;
    /**
     * Gson reads this field from the JSON key groupInfoList, not from the field name; the other
     * fields use their own names.
     */
    @SerializedName("groupInfoList")
    private dg<GroupInfo> groupInfo;
    private String accessToken;
    private String refreshToken;
    private String userId;
    private dg<User> users;

    public AppInfo getApplicationInfo()
    {
        return realmGet$applicationInfo();
    }

    public ActivationInfo setApplicationInfo( AppInfo applicationInfo )
    {
        realmSet$applicationInfo(applicationInfo);
        return this;
    }

    /**
     * ActivateResponse iterates this list to find a group the user owns, so it must not be set to
     * null while that check can run.
     */
    public dg<GroupInfo> getGroupInfo()
    {
        return realmGet$groupInfo();
    }

    public ActivationInfo setGroupInfo( dg<GroupInfo> groupInfo )
    {
        realmSet$groupInfo(groupInfo);
        return this;
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public ActivationInfo setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
        return this;
    }

    public String getRefreshToken() {
        return realmGet$refreshToken();
    }

    public ActivationInfo setRefreshToken(String refreshToken) {
        realmSet$refreshToken(refreshToken);
        return this;
    }

    /**
     * ActivateResponse compares this id against each group's owner id when it looks for a group
     * the user owns.
     */
    public String getUserId() {
        return realmGet$userId();
    }

    public ActivationInfo setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public dg<User> getUsers() {
        return realmGet$users();
    }

    public ActivationInfo setUsers(dg<User> users) {
        realmSet$users(users);
        return this;
    }

    public ActivationInfo() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // A fixed id, so every instance shares one primary key value and at most one stored record
        // holds it.
        realmSet$id("activation_info_bundle");
        // Lists start empty rather than null, so getGroupInfo and getUsers can be iterated on a
        // fresh instance without a null check.
        realmSet$groupInfo(new dg<GroupInfo>());
        realmSet$users(new dg<User>());
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public AppInfo realmGet$applicationInfo() {
        return this.applicationInfo;
    }

    @Override
    public dg realmGet$groupInfo() {
        return this.groupInfo;
    }

    @Override
    public String realmGet$accessToken() {
        return this.accessToken;
    }

    @Override
    public String realmGet$refreshToken() {
        return this.refreshToken;
    }

    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    @Override
    public dg realmGet$users() {
        return this.users;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$applicationInfo(AppInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * Takes an untyped list, so the element type declared on the field is not checked here.
     */
    @Override
    public void realmSet$groupInfo(dg groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$users(dg users) {
        this.users = users;
    }
}
