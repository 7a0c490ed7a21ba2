package com.fenlazo.locator.bizlogic.place.impl;

import android.util.LruCache;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.b;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.place.PlaceMatcherService;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.event.LocationEvent;

import io.reactivex.m;

import javax.inject.Inject;

/**
 * Implementation of {@link PlaceMatcherService}.
 *
 */
public class PlaceMatcherServiceImpl implements PlaceMatcherService {
    private final PlaceService placeService;
    private final GroupService groupService;
    /**
     * Keeps matches for at most three exact coordinates; a location only a tiny distance away from
     * a cached one misses the cache.
     */
    final LruCache<LatLng, Place> placeCache = new LruCache<>(3);

    /**
     * Constructor. When the {@link PlaceService}'s cache is cleared, so will be ours.
     * @param placeService The place service that we will be matching against.
     * @param groupService The group service that we will use during place lookups.
     */
    @Inject
    public PlaceMatcherServiceImpl(PlaceService placeService,
                                   GroupService groupService) {
        this.placeService = placeService;
        this.groupService = groupService;

        // Clears the local cache whenever the place service reports its own cache was cleared, so
        // stale matches are not served.
        placeService.getCacheClearedStream().h((io.reactivex.c.f<Boolean>) clear -> placeCache.evictAll());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final m<Place> matchPlace(LocationEvent locationEvent) {
        m<Place> placeUpdate;

        //Location latitude & longitude is retrieved from the location event
        LatLng locationLatLng = new LatLng(locationEvent.getLatitude(),
                                           locationEvent.getLongitude());
        // Only a previous successful match is cached; a location that matched nothing is looked up
        // again on every call.
        Place matchedPlace = placeCache.get(locationLatLng);
        if (matchedPlace != null) {
            placeUpdate = m.bb(matchedPlace);
        }
        else {
            //get all the places for the group
            placeUpdate = groupService
                    .getGroup(locationEvent.getGroupId())
                    .d(placeService::getPlaces)
                    .b(placesList -> placesList)
                    .b(place -> {
                        LatLng placeLatLng = new LatLng(place.getLatitude(), place.getLongitude());
                        //Get the distance of location from place
                        Double distance = b.a(placeLatLng, locationLatLng);
                        // The match test is strict, so a distance exactly equal to the radius does
                        // not match. The first place in list order that passes the test wins.
                        boolean isMatched = distance < place.getRadiusMeters();
                        if (isMatched) {
                            int percentage = (int) ((distance * 100) / place.getRadiusMeters());
                        }
                        return isMatched;
                    })
                    .j((io.reactivex.c.f<Place>) matched -> placeCache.put(locationLatLng, matched))
                    .MX();
        }
        return placeUpdate;
    }
}
