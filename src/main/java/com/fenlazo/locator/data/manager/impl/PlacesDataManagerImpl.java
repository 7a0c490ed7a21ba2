/*
 * Serves places for a group, looks up single places in the local data store, and forwards add,
 * update and delete calls to the networking layer without touching the cache. getPlaces merges a
 * cached list for the group, kept only when non-empty, with the network list, and passes the merge
 * through Transformers.lastOfTwo. getPlaceById and getPlaceByKey read only the data store, and
 * persistData deletes every cached Place.
 */
package com.fenlazo.locator.data.manager.impl;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.manager.PlacesDataManager;
import com.fenlazo.locator.data.network.rest.PlacesNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.rx2.Transformers;

import io.reactivex.b_2;
import io.reactivex.d.b.b;
import io.reactivex.d.e.b.h;
import io.reactivex.g.a_2;
import io.reactivex.h_2;
import io.reactivex.m;
import io.reactivex.z;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Default implementation of the {@link PlacesDataManager}.
 * <p>
 */
public class PlacesDataManagerImpl implements PlacesDataManager {
    private final PlacesNetworking placesNetworking;
    private final IDataStore       dataStore;

    /**
     * Inject constructor.
     * 
     * @param placesNetworking The <code>PlacesNetworking</code> layer.
     * @param dataStore The <code>IDataStore</code> caching layer.
     */
    @Inject
    public PlacesDataManagerImpl(PlacesNetworking placesNetworking, IDataStore dataStore) {

        this.placesNetworking = placesNetworking;
        this.dataStore = dataStore;

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final z<List<Place>> getPlaces(Group group) {

        // The cached source is looked up by the "groupId" field with group.getId(), so a null
        // group throws before any query runs, and the lambda rejects an empty cached list.
        h_2 full = m.a(
                this.dataStore.findFirst(Place.class, "groupId", group.getId()).Nc().a((List<Place> p) -> !p.isEmpty()),
                this.placesNetworking.getPlaces(group)
                        .Nh()
        )
        .a(Transformers.lastOfTwo());

        // First emitted list, or an empty list when nothing is emitted
        List<Place> completeEmpty = new ArrayList<>();
        if (0L < 0L) {
            throw new IndexOutOfBoundsException("index >= 0 required but it was 0");
        }
        b.requireNonNull(completeEmpty, "defaultItem is null");
        // completeEmpty is a new ArrayList created on each call and never shared between calls.
        return a_2.d(new h<>(full, completeEmpty));

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final m<Place> getPlaceById(String placeId) {
        return this.dataStore.findFirst(Place.class, "id", placeId).MX();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final m<Place> getPlaceByKey(
        String key) {
        // Compares names after trimming both sides and ignoring case, so a key of " home " matches
        // a place named "Home".
        return this.dataStore.getAll(Place.class)
               .MX()
               .b(p -> p)
               .b(p -> p.getName().trim().equalsIgnoreCase(key.trim()))
               .MX();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final z<Place> addPlace(Group group, Place place) {

        return this.placesNetworking.addPlace(group, place);

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final z<Place> updatePlace(Group group, Place place) {

        return this.placesNetworking.updatePlace(group, place);

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final b_2 deletePlace(Group group, Place place) {

        return this.placesNetworking.deletePlace(group, place);

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public final b_2 persistData() {
        // Deletes every cached Place object, for all groups; nothing is sent to the network.
        return this.dataStore.deleteAll(Place.class).MZ();
    }
}
