/*
 * Wraps GeocodeUtil.reverseGeocodeList as an RxJava Function whose coordinates and result limit
 * are fixed at construction. Each apply ignores its input and runs a fresh, blocking reverse
 * geocode, returning a possibly empty list.
 */
package com.fenlazo.locator.presentation.util;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Function;

final public class ReverseGeocodeListFunction implements Function {

    private final GeocodeUtil geocodeUtil;
    private final LatLng latLng;
    private final int maxResults;

    public ReverseGeocodeListFunction(GeocodeUtil geocodeUtil,
                                      LatLng latLng,
                                      int maxResults) {
        this.geocodeUtil = geocodeUtil;
        this.latLng = latLng;
        this.maxResults = maxResults;
    }

    @Override
    public final Object apply(Object ignore) throws Exception {
        return geocodeUtil.reverseGeocodeList(latLng, maxResults);
    }
}
