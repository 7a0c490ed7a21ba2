package com.fenlazo.locator.bizlogic.place;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.event.LocationEvent;

import io.reactivex.m;

/**
 * This interface defines the service used to retrieve known place information for a given
 * {@link LocationEvent}.
 *
 */
public interface PlaceMatcherService {
    /**
     * Retrieve the known place information for the given {@link LocationEvent}.
     * @param locationEvent The location for which to lookup the known place.
     * @return A known place if one is identified in the latest collection of known places;
     * otherwise, there is no loaded known place corresponding to the given {@link LocationEvent}.
     */
    m<Place> matchPlace(LocationEvent locationEvent);
}
