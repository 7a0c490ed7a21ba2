/*
 * Holds what the map needs to draw one user: the user, a pin icon, and a position with its
 * uncertainty.
 */
package com.fenlazo.locator.presentation.map.conductor;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.data.entity.User;

/**
 * View model for showing users on the mapView
 */
public class MapUserViewModel {
    public final User user;
    /**
     * Position and uncertainty are mutable, unlike user and icon, so the presenter can move an
     * existing model when only the location changes, without building a new icon.
     */
    private LatLng latLng;
    private float uncertainty;
    public final BitmapDescriptor icon;

    public MapUserViewModel(User user, LatLng latLng, float uncertainty, BitmapDescriptor icon) {
        this.user = user;
        this.latLng = latLng;
        this.uncertainty = uncertainty;
        this.icon = icon;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public float getUncertainty() {
        return uncertainty;
    }

    public void setUncertainty(float uncertainty) {
        this.uncertainty = uncertainty;
    }
}
