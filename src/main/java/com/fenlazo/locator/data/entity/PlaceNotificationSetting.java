/*
 * Stores, for one user and one place, whether to notify when the user enters that place and when
 * they leave it, as a Realm entity with a random UUID primary key. The place and user are held
 * only as id strings, not links, and setters return this for chaining.
 */
package com.fenlazo.locator.data.entity;

import io.realm.PlaceNotificationSettingRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class PlaceNotificationSetting implements Entity, PlaceNotificationSettingRealmProxyInterface {
    @PrimaryKey
    private String id;

    /**
     * Plain id strings; nothing here checks that they match an existing place or user.
     */
    private String placeId;

    private String userId;

    /**
     * Primitive booleans, so a fresh setting notifies on neither enter nor exit until the setters
     * say otherwise.
     */
    private boolean notifyOnEnter;

    private boolean notifyOnExit;

    /**
     * A random UUID per instance, so two settings for the same place and user are separate records
     * unless setId gives them one id.
     */
    public PlaceNotificationSetting() {
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public PlaceNotificationSetting setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getPlaceId() {
        return realmGet$placeId();
    }

    public PlaceNotificationSetting setPlaceId(String placeId) {
        realmSet$placeId(placeId);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public PlaceNotificationSetting setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public boolean isNotifyOnEnter() {
        return realmGet$notifyOnEnter();
    }

    public PlaceNotificationSetting setNotifyOnEnter(boolean notifyOnEnter) {
        realmSet$notifyOnEnter(notifyOnEnter);
        return this;
    }

    public boolean isNotifyOnExit() {
        return realmGet$notifyOnExit();
    }

    public PlaceNotificationSetting setNotifyOnExit(boolean notifyOnExit) {
        realmSet$notifyOnExit(notifyOnExit);
        return this;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$notifyOnEnter() {
        return notifyOnEnter;
    }

    @Override
    public boolean realmGet$notifyOnExit() {
        return notifyOnExit;
    }

    @Override
    public String realmGet$placeId() {
        return placeId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$notifyOnEnter(boolean notifyOnEnter) {
        this.notifyOnEnter = notifyOnEnter;
    }

    @Override
    public void realmSet$notifyOnExit(boolean notifyOnExit) {
        this.notifyOnExit = notifyOnExit;
    }

    @Override
    public void realmSet$placeId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
