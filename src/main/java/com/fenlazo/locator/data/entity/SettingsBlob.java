/*
 * Holds place notification settings as a single record whose constructor always sets the fixed id
 * "settings_blob", so every new instance carries the same primary key. It also starts with an
 * empty dg list of PlaceNotificationSetting, and each accessor passes through the
 * realmGet$/realmSet$ pair for its field.
 */
package com.fenlazo.locator.data.entity;

import io.realm.dg;
import io.realm.ee;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

public class SettingsBlob implements Entity, ee {

    @PrimaryKey
    private String id;
    private dg<PlaceNotificationSetting> placeNotificationSettings;

    public SettingsBlob() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        // Because the id is a constant, any two instances share one primary key value unless setId
        // changes it.
        setId("settings_blob");
        // The list starts non-null so callers can add settings straight away.
        setPlaceNotificationSettings(new dg<>());
    }

    @Override
    public Entity setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public dg<PlaceNotificationSetting> getPlaceNotificationSettings() {
        return realmGet$placeNotificationSettings();
    }

    public SettingsBlob setPlaceNotificationSettings(dg<PlaceNotificationSetting> placeNotificationSettings) {
        realmSet$placeNotificationSettings(placeNotificationSettings);
        return this;
    }

    public String realmGet$id() {
        return this.id;
    }

    public dg realmGet$placeNotificationSettings() {
        return this.placeNotificationSettings;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$placeNotificationSettings(dg value) {
        this.placeNotificationSettings = value;
    }
}
