/*
 * Creates a new Android Geocoder bound to the given Context on each call.
 */
package com.fenlazo.locator.bizlogic.dagger;

import android.content.Context;
import android.location.Geocoder;

public class GeocoderModule {

    static Geocoder provideGeocoder(final Context context) {
        return new Geocoder(context);
    }

}
