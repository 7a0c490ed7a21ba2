/*
 * A latitude/longitude fix with an optional accuracy in meters and an observation time, stored as
 * a Realm entity. Each instance gets a random UUID as primary key at construction, which setId can
 * replace. Public setters return this so a fix can be built in one chained expression, and every
 * accessor goes through the realmGet$/realmSet$ methods.
 */
package com.fenlazo.locator.data.entity;

import io.realm.LocationRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class Location implements Entity, LocationRealmProxyInterface {
    @PrimaryKey
    private String id;

    /**
     * Boxed Float, so an unset value is null and stays distinguishable from a real 0.0; unboxing a
     * null one into a float throws.
     */
    private Float accuracyMeters;

    private Float lat;

    private Float lon;

    private Date observedTimestamp;

    /**
     * A fresh random UUID string per instance keeps new locations from colliding on the primary
     * key unless setId gives them a shared id.
     */
    public Location() {
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public Location setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public Float getAccuracyMeters() {
        return realmGet$accuracyMeters();
    }

    public Location setAccuracyMeters(Float accuracyMeters) {
        realmSet$accuracyMeters(accuracyMeters);
        return this;
    }

    public Float getLat() {
        return realmGet$lat();
    }

    public Location setLat(Float lat) {
        realmSet$lat(lat);
        return this;
    }

    public Float getLon() {
        return realmGet$lon();
    }

    public Location setLon(Float lon) {
        realmSet$lon(lon);
        return this;
    }

    public Date getObservedTimestamp() {
        return realmGet$observedTimestamp();
    }

    public Location setObservedTimestamp(Date observedTimestamp) {
        realmSet$observedTimestamp(observedTimestamp);
        return this;
    }

    @Override
    public Float realmGet$accuracyMeters() {
        return accuracyMeters;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Float realmGet$lat() {
        return lat;
    }

    @Override
    public Float realmGet$lon() {
        return lon;
    }

    @Override
    public Date realmGet$observedTimestamp() {
        return observedTimestamp;
    }

    @Override
    public void realmSet$accuracyMeters(Float accuracyMeters) {
        this.accuracyMeters = accuracyMeters;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat(Float lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lon(Float lon) {
        this.lon = lon;
    }

    @Override
    public void realmSet$observedTimestamp(Date observedTimestamp) {
        this.observedTimestamp = observedTimestamp;
    }
}
