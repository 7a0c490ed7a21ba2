package com.fenlazo.locator.bizlogic.place;

import com.fenlazo.locator.bizlogic.PersistService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;

import io.reactivex.b_2;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.util.List;

/**
 * This is an API to access places.
 *
 */
public interface PlaceService extends PersistService {

    /**
     * Persists a new place under the given group and emits the stored place.
     */
    z<Place> savePlace(Group group, Place place);

    /**
     * Updates an existing place within the given group and emits the result.
     */
    z<Place> updatePlace(Group group, Place place);

    /**
     * Completes once the place has been removed from the group.
     */
    b_2 deletePlace(Group group, Place place);

    z<List<Place>> getPlaces(Group subscription);

    /**
     * May complete empty when no place has the given id.
     */
    m<Place> getPlaceById(String placeId);

    /**
     * Provides an Observable that will publish a value every time the cache has been cleared.
     * @return stream of values indicating cache clears.
     */
    s<Boolean> getCacheClearedStream();
}
