package com.fenlazo.locator.presentation.util;

import android.graphics.Point;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.fenlazo.locator.data.entity.Place;

public final class MapUtil {

    private MapUtil() {
        // NOOP
    }

    /**
     * Computes a map zoom level that fits the place's radius, 15 when the place has no radius.
     *
     * @param place Place object
     * @return float zoom value. E.g: 15.0f
     */
    public static float getZoomForRadius(Place place) {
        Double radius = place.getRadiusMeters();

        // Each doubling of the radius lowers the zoom by one: 500 m gives 15, 1000 m gives 14 and
        // 250 m gives 16.
        return radius != null ? (float) (15 - Math.log(radius.floatValue() / 500) / Math.log(2)) : 15;
    }

    public static void moveCameraToPlace(GoogleMap map, Place place) {
        moveCameraToPlace(map, place, getZoomForRadius(place));
    }

    public static void moveCameraToPlace(GoogleMap map, Place place, float zoom) {
        LatLng currentLatLng = place.getLatLng();
        // Places without a lat-lng leave the camera where it is.
        if (currentLatLng != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom));
        }
    }

    /**
     * Returns the number of screen pixels that the given distance spans horizontally at the given position.
     * @param map       The GoogleMap instance being examined.
     * @param latLng    The LatLng that is being measured.
     * @param meters    The distance in Meters being measured.
     *
     * @return The number of pixels the distance covers when projected to screenspace.
     */
    public static int getPixelWidthAtZoom(GoogleMap map, LatLng latLng, float meters) {
        // Get two coordinates that are .5 degrees of longitude apart
        final Location latLngLocation = new Location("");
        latLngLocation.setLatitude(latLng.latitude);
        latLngLocation.setLongitude(latLng.longitude);

        final Location farLocation = new Location("");
        farLocation.setLatitude(latLng.latitude);
        farLocation.setLongitude(latLng.longitude + .5);

        // Degrees of longitude that span the given distance
        final double desiredDistance = (.5 / latLngLocation.distanceTo(farLocation)) * meters;

        final Projection projection = map.getProjection();
        final Point left = projection.toScreenLocation(latLng);

        LatLng latLngRight = new LatLng(latLng.latitude, latLng.longitude + desiredDistance);
        final Point right = projection.toScreenLocation(latLngRight);

        // Only the horizontal span is returned, as an absolute value.
        return Math.abs(right.x - left.x);
    }

    public static void includeMarginAroundCenter(LatLngBounds.Builder markers) {
        // build() requires the builder to already hold at least one point.
        LatLngBounds bounds = markers.build();
        LatLng center = bounds.getCenter();

        // Points 300 m north-east and south-west of the center keep the bounds at least about 600
        // m across, so a lone marker does not zoom the map in too far.
        LatLng northEast = MapUtil.offsetLatLng(center, 300f, 300f);
        LatLng southWest = MapUtil.offsetLatLng(center, -300f, -300f);

        markers.include(southWest);
        markers.include(northEast);
    }

    public static LatLng offsetLatLng(LatLng startPoint, double latOffsetMeters, double lngOffsetMeters) {
        // A longitude degree shrinks with cos(latitude), so the same east offset needs more
        // degrees away from the equator. The divisor approaches zero near the poles.
        double lngOffsetDegrees = Math.toDegrees(lngOffsetMeters / (Math.cos(Math.toRadians(startPoint.latitude)) * 6.366198E06));
        double latOffsetDegrees = Math.toDegrees(latOffsetMeters / 6.366198E06);

        return new LatLng(latOffsetDegrees + startPoint.latitude, lngOffsetDegrees + startPoint.longitude);
    }
}
