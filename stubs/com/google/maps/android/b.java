// Stand-in for maps-utils' SphericalUtil under its obfuscated name b, written from the app's calls.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public class b extends SphericalUtil {
    private b() {
    }

    /** computeDistanceBetween. */
    public static double a(LatLng from, LatLng to) {
        return computeDistanceBetween(from, to);
    }
}
