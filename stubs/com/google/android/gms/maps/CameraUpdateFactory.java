// Stand-in for Play services maps' CameraUpdateFactory, written from the app's calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    /** Fits the bounds into the map view less padding pixels on each side; needs a laid out map. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double spanX = Projection.mercatorX(east) - Projection.mercatorX(west);
            if (spanX < 0) {
                spanX += 1.0;
            }
            double north = Projection.mercatorY(bounds.northeast.latitude);
            double south = Projection.mercatorY(bounds.southwest.latitude);
            double spanY = south - north;
            double room = 256.0 * density;
            double zoomX = spanX > 0 ? log2(Math.max(1, width - 2 * padding) / (spanX * room)) : MAX_ZOOM;
            double zoomY = spanY > 0 ? log2(Math.max(1, height - 2 * padding) / (spanY * room)) : MAX_ZOOM;
            LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2.0), bounds.getCenter().longitude);
            return new CameraPosition(center, clampZoom((float) Math.min(zoomX, zoomY)), 0f, 0f);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
