/*
 * Tracks whether a camera animation started through animateCamera is still running, using itself
 * as the Google Maps cancelable callback, and records when the user touches the map. The animating
 * flag turns true when an animation starts and false on finish or cancel, and onMapTouched reads
 * it so that touches during an animation leave lastZoomTime alone.
 */
package com.fenlazo.locator.presentation.map;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.map.TouchAwareMapView;

public class CameraUpdater implements GoogleMap.CancelableCallback, TouchAwareMapView.BetterTouchListener {
    public final GoogleMap map;
    private final Context context;
    public int animationDuration = 100;
    public long lastZoomTime = 0;
    public int cameraMoveCount = 0;
    /** Z index handed to the next new user marker, so later markers draw over earlier ones. */
    public int nextZIndex = 0;

    private boolean animating = false;
    private float autoZoomPadding;

    public CameraUpdater(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;

        // The fields are assigned before this check, but a null map still stops construction with
        // an IllegalArgumentException.
        if (map == null) {
            throw new IllegalArgumentException("Google Map is null");
        }
        // Resources.getDimension returns the value already converted to pixels for the current
        // display.
        autoZoomPadding = context.getResources().getDimension(R.dimen.map_auto_zoom_padding);
    }

    public final void animateToLatLngZoom(LatLng newLatLng, int newZoom) {
        animateCamera(CameraUpdateFactory.newLatLngZoom(newLatLng, newZoom));
    }

    public void setAutoZoomPadding(float autoZoomPadding) {
        this.autoZoomPadding = autoZoomPadding;
    }

    public float getAutoZoomPadding() {
        return autoZoomPadding;
    }

    @Override
    public final void onMapTouched() {
        if (!this.animating) {
            float zoom = map.getCameraPosition().zoom;
            // Example: a touch at zoom 7.5 changes nothing, while a touch at zoom 12 stamps
            // lastZoomTime with the current wall-clock milliseconds.
            if (zoom < 8) {
                // The camera is sitting at a global zoom level, which is zoomed out too far.
            } else {
                lastZoomTime = System.currentTimeMillis();
            }
        }
    }

    public final void animateCamera(CameraUpdate update) {
        map.animateCamera(update, this);
        // The flag is set after the call, so if starting this animation makes a running one report
        // onCancel during the call, that clears the flag first and this line still leaves it true
        // for the new animation.
        animating = true;
    }

    @Override
    public void onFinish() {
        this.animating = false;
    }

    @Override
    public void onCancel() {
        this.animating = false;
    }
}
