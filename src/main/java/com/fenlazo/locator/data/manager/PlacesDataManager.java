/*
 * Contract for a group's places: listing them, finding one by id or by key, and adding, updating
 * or deleting one. Each change takes the group too. It also extends PersistService.
 */
package com.fenlazo.locator.data.manager;

import com.fenlazo.locator.bizlogic.PersistService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;

import io.reactivex.b_2;
import io.reactivex.m;
import io.reactivex.z;

import java.util.List;

public interface PlacesDataManager extends PersistService {
    z<List<Place>> getPlaces(Group group);
    m<Place> getPlaceById(String placeId);
    m<Place> getPlaceByKey(String placeId);
    z<Place> addPlace(Group group, Place place);
    z<Place> updatePlace(Group group, Place place);
    b_2 deletePlace(Group group, Place place);
}
