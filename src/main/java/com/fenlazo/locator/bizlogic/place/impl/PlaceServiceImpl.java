/*
 * Manages a group's places by passing reads and writes to PlacesDataManager. After each change it
 * persists data and publishes a PLACES DataChangeEvent for the current group and user. savePlace
 * and updatePlace first look up a place by name. When the lookup's lambda sees a clash, it builds
 * the result from a new EntityAlreadyExistsException instead of writing. persistData passes true
 * to cacheClearedSubject once the manager's persist step completes, and getCacheClearedStream
 * hands out that same object.
 */
package com.fenlazo.locator.bizlogic.place.impl;

import android.util.Pair;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.exception.EntityAlreadyExistsException;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.event.Category;
import com.fenlazo.locator.data.entity.event.DataChangeEvent;
import com.fenlazo.locator.data.manager.PlacesDataManager;
import com.fenlazo.locator.data.network.pubsub.EventPublisher;
import com.fenlazo.util.android.time.AppTime;

import io.reactivex.b_2;
import io.reactivex.c.i;
import io.reactivex.i.b;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class PlaceServiceImpl implements PlaceService {
    private final CurrentGroupAndUserService currentGroupAndUserService;
    final PlacesDataManager placesDataManager;
    final EventPublisher eventPublisher;
    /**
     * Its only input in this class is the true sent from persistData's callback, so listeners hear
     * about every successful persist from save, update, delete or a direct call.
     */
    final b<Boolean> cacheClearedSubject = b.Oh();

    @Inject
    public PlaceServiceImpl(PlacesDataManager placesDataManager,
                            EventPublisher eventPublisher,
                            CurrentGroupAndUserService currentGroupAndUserService) {
        this.placesDataManager = placesDataManager;
        this.eventPublisher = eventPublisher;
        this.currentGroupAndUserService = currentGroupAndUserService;
    }

    @Override
    public final z<List<Place>> getPlaces(final Group group) {
        return placesDataManager.getPlaces(group);
    }

    @Override
    public final m<Place> getPlaceById(String placeId) {
        return placesDataManager.getPlaceById(placeId);
    }

    @Override
    public final z<Place> savePlace(final Group group, final Place place) {
        // The name is the uniqueness key: the lambda below writes only when the lookup result is
        // true; otherwise the chain carries the exception and addPlace is never called. This
        // method persists before publishing.
        return placesDataManager.getPlaceByKey(place.getName()).MT()
                .n(uniquePlace -> uniquePlace ? placesDataManager.addPlace(group, place) :
                        z.ac(new EntityAlreadyExistsException()))
                .n((io.reactivex.c.g<Place, z<Place>>) placeObject -> persistData().ba(placeObject))
                .m(placeObject -> publishPlaceChange());
    }

    @Override
    public final z<Place> updatePlace(final Group group, final Place place) {
        // The predicate drops a same-named place that has the same id as the one being edited. For
        // example, updating place id "A" named "Home" finds "A" itself and does not count it as a
        // duplicate, while a "Home" with id "B" does count. This method publishes before
        // persisting, the reverse of savePlace.
        return placesDataManager.getPlaceByKey(place.getName())
                .a((i<Place>) duplicatePlace -> !duplicatePlace.getId().equals(place.getId()))
                .MT()
                .n(uniquePlace -> uniquePlace ? placesDataManager.updatePlace(group, place) :
                        z.ac(new EntityAlreadyExistsException()))
                .m(placeObject -> publishPlaceChange())
                .n((io.reactivex.c.g<Place, z<Place>>) placesObject -> persistData().ba(placesObject));
    }

    @Override
    public final b_2 deletePlace(final Group group, final Place place) {
        // The callback runs persistData and then publishPlaceChange, in that order, once the
        // manager's delete step signals completion.
        return placesDataManager.deletePlace(group, place)
                .b(() -> {
                    persistData().MM();
                    publishPlaceChange();
                });
    }

    @Override
    public s<Boolean> getCacheClearedStream() {
        return cacheClearedSubject;
    }

    @Override
    public final b_2 persistData() {
        // True is sent only from this callback, after the data manager's persist completes, not
        // before.
        return placesDataManager.persistData().b(() -> cacheClearedSubject.am(true));
    }

    /**
     * Builds the event from whatever group and user are current at call time, not from the group
     * passed to the caller. It uses a random UUID as the event id and AppTime for the timestamp,
     * then hands the pair's group and event to publishReliably.
     */
    final void publishPlaceChange() {
        currentGroupAndUserService.getCurrentGroupAndUser()
                .f((io.reactivex.c.g<com.fenlazo.locator.bizlogic.GroupAndUser, Pair<Group, DataChangeEvent>>) currentGroupAndUser ->
                        Pair.create(currentGroupAndUser.getGroup(), new DataChangeEvent()
                                .setId(UUID.randomUUID().toString())
                                .setGroupId(currentGroupAndUser.getGroup().getId())
                                .setUserId(currentGroupAndUser.getUser().getId())
                                .setTimestamp(new Date(AppTime.currentTimeMillis()))
                                .setCategory(Category.PLACES)))
                .c(groupAndEvent -> eventPublisher.publishReliably(groupAndEvent.first, groupAndEvent.second))
                .MM();
    }

}
