/*
 * Carries one place ID string given at construction and returns it unchanged, so a graph can
 * inject it as a plain String.
 */
package com.fenlazo.locator.bizlogic.dagger;

import com.fenlazo.locator.dagger.annotations.Primitive;

public class PlaceIdModule {

    private final String placeId;

    public PlaceIdModule(String placeId) {
        this.placeId = placeId;
    }

    @Primitive
    public String getPlaceId() {
        return placeId;
    }
}
