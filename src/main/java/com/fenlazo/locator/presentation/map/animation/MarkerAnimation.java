/*
 * Bundles settings and static callbacks for animating a map marker together with a Circle. The
 * constructor fixes a 3000 ms duration and keeps only the alpha channels of two color resources.
 * PendingAnimation records a marker, a circle, a destination and a radius. Its id joins the marker
 * and circle ids, matching the string keys of disposablesById. The static helpers start an
 * AnimatorSet and copy a ValueAnimator's current Integer value into a circle's fill or stroke
 * color.
 */
package com.fenlazo.locator.presentation.map.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.fenlazo.locator.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the animation duration and the circle alpha values read from resources, plus disposables
 * keyed by id strings.
 */
public class MarkerAnimation {
    private final long durationMs;
    /**
     * A put with an existing id replaces the stored Disposable; the map itself never disposes
     * anything it holds.
     */
    public final Map<String, Disposable> disposablesById = new HashMap<>();
    private final double distanceThreshold = 100;

    public final int fillAlpha;
    public final int strokeAlpha;

    public MarkerAnimation(Context context) {
        durationMs = 3000;
        int fillColor = ContextCompat.getColor(context, R.color.map_uncertainty_circle_fill_alpha);
        int borderColor = ContextCompat.getColor(context, R.color.map_uncertainty_circle_border_alpha);
        // Color.alpha keeps only the top 8 bits, so a resource of 0x40FF0000 yields 64 whatever
        // its RGB part.
        fillAlpha = Color.alpha(fillColor);
        strokeAlpha = Color.alpha(borderColor);
    }

    public long getDurationInMs() {
        return durationMs;
    }

    public static class PendingAnimation {
        public final Marker marker;
        public final Circle circle;
        public final LatLng position;
        public final double radius;

        public PendingAnimation(Marker marker, Circle circle, LatLng position, double radius) {
            this.marker = marker;
            this.circle = circle;
            this.position = position;
            this.radius = radius;
        }

        public String getId() {
            // A null marker is allowed and becomes the Null-Marker literal, for example
            // "Null-Marker/c3". A null circle throws NullPointerException.
            return (marker != null ? marker.getId() : "Null-Marker") + "/" + circle.getId();
        }
    }

    public static final void start(AnimatorSet animatorSet) throws Exception {
        animatorSet.start();
    }

    public static final void updateFillColor(Circle circle, ValueAnimator valueAnimator) {
        // The animator must produce Integer values holding whole ARGB colors, or this cast throws.
        circle.setFillColor((Integer) valueAnimator.getAnimatedValue());
    }

    public static final void updateStrokeColor(Circle circle, ValueAnimator valueAnimator) {
        circle.setStrokeColor((Integer) valueAnimator.getAnimatedValue());
    }
}
