/*
 * Adapts a LatLngInterpolator to Android's untyped TypeEvaluator, so an animator can move a LatLng
 * along whatever path that interpolator defines.
 */
package com.fenlazo.locator.presentation.map.animation;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator {
    private final LatLngInterpolator interpolator;

    private LatLngEvaluator(LatLngInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public static TypeEvaluator create(final LatLngInterpolator interpolator) {
        return new LatLngEvaluator(interpolator);
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Endpoints must be LatLng or the cast throws. Linear, shortest-path or great-circle
        // movement comes entirely from the injected interpolator.
        return interpolator.interpolate(fraction, (LatLng) startValue, (LatLng) endValue);
    }
}
