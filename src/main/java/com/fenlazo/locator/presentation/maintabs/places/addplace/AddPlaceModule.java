/*
 * Holds a place id, user id and starting location fixed at construction, and exposes each through
 * a getter marked @Primitive; none of the three is checked for null.
 */
package com.fenlazo.locator.presentation.maintabs.places.addplace;

import android.location.Location;

import com.fenlazo.locator.dagger.annotations.Primitive;

public class AddPlaceModule {
    private final String placeId;
    private final String userId;
    private final Location initialLocation;

    public AddPlaceModule(String placeId, String userId, Location initialLocation) {
        this.placeId = placeId;
        this.userId = userId;
        this.initialLocation = initialLocation;
    }

    @Primitive
    public String getPlaceId() {
        return placeId;
    }

    @Primitive
    public Location getInitialLocation() {
        return initialLocation;
    }

    @Primitive
    public String getUserId() {
        return userId;
    }
}
