/*
 * Pairs a place with a whole-number distance in meters; LocateRecord and ScheduleCheckResultRecord
 * both link to it. Unlike the other history records, it creates its own key: the constructor
 * assigns a random UUID string, so every new instance starts with a distinct id that setId can
 * later replace. Accessors go through realmGet$/realmSet$, so an overriding proxy subclass can
 * supply the values.
 */
package com.fenlazo.locator.data.entity.history;

import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Place;

import io.realm.HistoricalNearestPlaceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * A historical record of a nearest place and its distance.  Does NOT indicate whether or not the user
 * *entered* or *exited* that place.
 */
public class HistoricalNearestPlace implements Entity, HistoricalNearestPlaceRealmProxyInterface {

    @PrimaryKey
    private String id;

    private Place historicalPlace;
    /**
     * Stored as an int count of meters with no range check, so a negative value is accepted as
     * given.
     */
    private int distanceMeters;

    /**
     * Injects the proxy context first and then assigns the random key through realmSet$id, so for
     * a proxy the write goes through its override.
     */
    public HistoricalNearestPlace() {
        // a managed Realm proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // generate a uuid as the key
        realmSet$id(UUID.randomUUID().toString());
    }

    /**
     * Declared to return Entity rather than HistoricalNearestPlace, so a chain after setId reaches
     * only Entity's methods.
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

    public Place getHistoricalPlace() {
        return realmGet$historicalPlace();
    }

    public HistoricalNearestPlace setHistoricalPlace(Place place) {
        realmSet$historicalPlace(place);
        return this;
    }

    public int getDistanceMeters() {
        return realmGet$distanceMeters();
    }

    public HistoricalNearestPlace setDistanceMeters(int distanceMeters) {
        realmSet$distanceMeters(distanceMeters);
        return this;
    }

    @Override
    public int realmGet$distanceMeters() {
        return distanceMeters;
    }

    @Override
    public Place realmGet$historicalPlace() {
        return historicalPlace;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$distanceMeters(int distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    @Override
    public void realmSet$historicalPlace(Place historicalPlace) {
        this.historicalPlace = historicalPlace;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

}
